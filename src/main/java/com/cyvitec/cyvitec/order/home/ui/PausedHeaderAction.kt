/*
 * Singleton no-argument function that does nothing when invoked, usable as a callback.
 */
package com.cyvitec.cyvitec.order.home.ui

internal object PausedHeaderAction : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
