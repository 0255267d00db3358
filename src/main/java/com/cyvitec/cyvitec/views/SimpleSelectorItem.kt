/*
 * A plain SelectorItem that holds only an id and its display text.
 */
package com.cyvitec.cyvitec.views

data class SimpleSelectorItem(
    override val id: String,
    override val displayText: String,
) : SelectorItem
