/*
 * Names the kinds of meal-detail section; each kind selects its own content layout.
 */
package com.cyvitec.cyvitec.order.mealdetails

enum class MealDetailType {
    NUTRITION,
    IN_THE_BOX,
    INGREDIENTS,
    ALLERGENS,
    PREPARATION_STEPS
}
