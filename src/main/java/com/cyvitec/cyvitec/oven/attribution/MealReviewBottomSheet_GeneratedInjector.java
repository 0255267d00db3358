/*
 * Lets a Dagger component fill a MealReviewBottomSheet's fields through one method.
 */
package com.cyvitec.cyvitec.oven.attribution;

public interface MealReviewBottomSheet_GeneratedInjector {
  void injectMealReviewBottomSheet(MealReviewBottomSheet mealReviewBottomSheet);
}
