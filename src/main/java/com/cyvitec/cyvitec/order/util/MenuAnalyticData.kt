/*
 * Pairs a meal ID with a term ID, both held as strings.
 */
package com.cyvitec.cyvitec.order.util

data class MenuAnalyticData(val mealId: String, val termId: String)
