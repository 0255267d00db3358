/*
 * Pairs a term, meal and user by their integer IDs.
 */
package com.cyvitec.cyvitec.models.network

data class CreateMealselection(
    val termid: Int,
    val mealid: Int,
    val userid: Int
)
