/*
 * Declares the hook that injects fields into a SupportFragment.
 */
package com.cyvitec.cyvitec.support;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
