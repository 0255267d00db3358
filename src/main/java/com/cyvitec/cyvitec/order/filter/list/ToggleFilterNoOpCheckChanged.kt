package com.cyvitec.cyvitec.order.filter.list

/**
 * Check-change callback that ignores both the checked value and the key.
 */
internal object ToggleFilterNoOpCheckChanged : Function2<Boolean, String, Unit> {
    override fun invoke(checked: Boolean, key: String) = Unit
}
