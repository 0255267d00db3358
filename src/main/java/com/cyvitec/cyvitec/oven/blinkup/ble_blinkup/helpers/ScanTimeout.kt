/*
 * Runs a callback once a delay ends, logging a message first.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private var scanTimeOut = 15000L;

/**
 * Default wait is 15000 ms; cancelling the returned Job during the delay skips both the log and
 * postScan.
 */
fun scheduleStopScan(scope: CoroutineScope, postScan: () -> Unit, timeoutMessage: String, timeout: Long = scanTimeOut): Job =
    scope.launch {
        withContext(Dispatchers.Default) {
            delay(timeout)
        };
        Timber.i(timeoutMessage);

        postScan()
}
