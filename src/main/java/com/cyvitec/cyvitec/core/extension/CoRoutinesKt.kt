/*
 * Debug helpers that switch on coroutine debug mode and log the current thread name.
 */
package com.cyvitec.cyvitec.core.extension

import timber.log.Timber

fun enableCoroutineDebugging() {
    System.setProperty("kotlinx.coroutines.debug", "on")
}

fun logThread(message: String) {
    Timber.d("THREADING -> $message - ${Thread.currentThread().name}")
}
