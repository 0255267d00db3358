/*
 * Declares the single injection hook that fills an AddMoreMealsFragment's dependencies.
 */
package com.cyvitec.cyvitec.order;

public interface AddMoreMealsFragment_GeneratedInjector {
  void injectAddMoreMealsFragment(AddMoreMealsFragment addMoreMealsFragment);
}
