/*
 * Pairs a section's header fields with its content; data, cards and button all default to null
 * when absent.
 */
package com.cyvitec.cyvitec.stcgroceries.models

import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData

data class StcDisplaySection(
    val id: String,
    val title: String,
    val subtitle : String,
    val image_url: String,
    val card_type: String,
    val dismissible: Boolean,
    val data: List<StcListItemData>? = null,
    val cards: List<StcCard>? = null,
    val button: StcButton? = null
)
