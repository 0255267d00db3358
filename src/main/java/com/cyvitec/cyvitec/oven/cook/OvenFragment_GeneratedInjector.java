/*
 * Declares the single method through which a component injects an OvenFragment.
 */
package com.cyvitec.cyvitec.oven.cook;

public interface OvenFragment_GeneratedInjector {
  void injectOvenFragment(OvenFragment ovenFragment);
}
