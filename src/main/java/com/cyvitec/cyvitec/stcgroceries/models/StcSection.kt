/*
 * Describes one section: its display fields, card type string and cards, with filter content and
 * button both defaulting to null.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class StcSection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val order: Int,
    val image_url: String?,
    val card_type: String,
    val dismissible: Boolean,
    val cards: List<StcCard>,
    val filter_content: FilterContent? = null,
    val button: StcButton? = null
)
