/*
 * Groups a list of OrderItem values under one integer id.
 */
package com.cyvitec.cyvitec.order.util

data class TermItem(
    val id: Int,
    val items: List<OrderItem>
)
