/*
 * Links a barcode to a meal ID, which Gson maps from user_custom_meal_id.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName

data class BarcodeAssigment(
	val barcode: String,
	@field:SerializedName("user_custom_meal_id")
	val userMealID: String
)
