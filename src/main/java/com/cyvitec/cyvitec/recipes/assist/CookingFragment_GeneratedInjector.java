/*
 * Method a component exposes to inject dependencies into a CookingFragment.
 */
package com.cyvitec.cyvitec.recipes.assist;

public interface CookingFragment_GeneratedInjector {
  void injectCookingFragment(CookingFragment cookingFragment);
}
