/*
 * Only the title is required; destination, accessibility title and image URL default to null.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class StcButton(
    val title: String,
    val destination_url: String? = null,
    val accessibility_title: String? = null,
    val image_url: String? = null
)
