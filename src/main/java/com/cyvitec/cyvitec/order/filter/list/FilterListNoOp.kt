package com.cyvitec.cyvitec.order.filter.list

/**
 * Shared callback for handlers that need no action.
 */
internal object FilterListNoOp : () -> Unit {
    override fun invoke() {
    }
}
