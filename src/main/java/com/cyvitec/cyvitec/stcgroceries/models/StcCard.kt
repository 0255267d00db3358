/*
 * Holds one card's display and navigation fields: only id, title and card_type are required, order
 * defaults to 0, and the others default to null.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class StcCard(
    val id: String,
    val title: String,
    val card_type: String,
    val order: Int = 0,
    val accessibility_title: String? = null,
    val image_url: String? = null,
    val dark_image_url: String? = null,
    val destination_url: String? = null,
    val destination_type: String? = null,
    val destination_id: String? = null,
    val tint: String? = null,
    val button: StcButton? = null
)
