/*
 * Declares the single method through which a component injects a CookProgressFragment.
 */
package com.cyvitec.cyvitec.oven.cook;

public interface CookProgressFragment_GeneratedInjector {
  void injectCookProgressFragment(CookProgressFragment cookProgressFragment);
}
