/*
 * Holds a commitment's week and meal counts, both total and remaining, plus a date, all read by
 * Gson from snake_case JSON keys.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

import java.util.Date

class Commitment(
	@field:SerializedName("commitment_duration_date")
	val commitmentDurationDate: Date,
	@field:SerializedName("commitment_weeks")
	val commitmentWeeks: Int,
	@field:SerializedName("weeks_remaining")
	val weeksRemaining: Int,
	@field:SerializedName("meals_remaining")
	val mealsRemaining: Int,
	@field:SerializedName("commitment_meals")
	val commitmentMeals: Int
)
