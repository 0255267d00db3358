/*
 * A delivery-day option that can be used wherever a SelectorItem is expected, compared by its id
 * and text.
 */
package com.cyvitec.cyvitec.views

data class DeliveryDay(
    override val id: String,
    override val displayText: String,
) : SelectorItem
