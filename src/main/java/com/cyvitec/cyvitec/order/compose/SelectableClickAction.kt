/*
 * Click handler that reports the flipped selection, so selected true calls onClick(false).
 */
package com.cyvitec.cyvitec.order.compose

internal class SelectableClickAction(
    private val onClick: (Boolean) -> Unit,
    private val selected: Boolean,
) : () -> Unit {
    override fun invoke() = onClick.invoke(!selected)
}
