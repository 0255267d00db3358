/*
 * Declares one method through which a MealDetailActivity receives its injected dependencies.
 */
package com.cyvitec.cyvitec.order.mealdetails;

public interface MealDetailActivity_GeneratedInjector {
  void injectMealDetailActivity(MealDetailActivity mealDetailActivity);
}
