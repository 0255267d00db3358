/*
 * Result of a meal summary request, either carrying the fetched list or an Error with an empty
 * list.
 */
package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.models.MealSummary

sealed class MealSummaryResponse private constructor(
  val mealSummaries: List<MealSummary>,
) {
  data class Success(
    private val _mealSummaries: List<MealSummary>,
  ) : MealSummaryResponse(_mealSummaries)

  data object Error : MealSummaryResponse(listOf())
}
