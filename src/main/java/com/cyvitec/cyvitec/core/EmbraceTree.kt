/*
 * Forwards Timber logs to a CyvitecLogger. INFO becomes a breadcrumb and WARN and ERROR become
 * leveled messages, while VERBOSE, DEBUG and any other priority are dropped.
 */
package com.cyvitec.cyvitec.core

import android.util.Log

import timber.log.Timber

class EmbraceTree(private val logger: CyvitecLogger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE, Log.DEBUG -> { }
            Log.INFO -> logger.breadCrumb(message)
            Log.WARN -> logger.logWarning(message)
            Log.ERROR -> logger.logError(message)
        }

        // An attached throwable is also sent, but only for WARN and ERROR, so each of those calls
        // reports twice.
        t?.let {
            when (priority) {
                Log.WARN -> logger.logWarning(it)
                Log.ERROR -> logger.logError(it)
            }
        }
    }
}
