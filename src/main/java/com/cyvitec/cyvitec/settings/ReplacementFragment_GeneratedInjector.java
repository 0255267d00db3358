/*
 * Entry point a Dagger component implements to inject a ReplacementFragment's fields.
 */
package com.cyvitec.cyvitec.settings;

@SuppressWarnings("unused")
public interface ReplacementFragment_GeneratedInjector {
  void injectReplacementFragment(ReplacementFragment replacementFragment);
}
