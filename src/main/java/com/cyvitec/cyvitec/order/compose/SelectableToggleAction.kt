package com.cyvitec.cyvitec.order.compose

// Default click handler that ignores the new selection state.
internal object SelectableToggleAction : (Boolean) -> Unit {
    /**
     * Being an object, every default use shares one instance.
     */
    override fun invoke(selected: Boolean) = Unit
}
