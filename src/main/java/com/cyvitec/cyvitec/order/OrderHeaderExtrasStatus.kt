package com.cyvitec.cyvitec.order

/**
 * Meal counts shown in the order header's extras status; all default to zero.
 */
data class OrderHeaderExtrasStatus(
    val nextDeliverySize: Int = 0,
    val addMealsToCompleteBox: Int = 0,
    val removeMealsToCompleteBox: Int = 0,
)
