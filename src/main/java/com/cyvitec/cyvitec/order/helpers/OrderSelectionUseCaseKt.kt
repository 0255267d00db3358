/*
 * Holds the fixed text that marks a sold-out meal.
 */
package com.cyvitec.cyvitec.order.helpers

const val MEAL_SOLD_OUT_MESSAGE = "MealSoldOut"
