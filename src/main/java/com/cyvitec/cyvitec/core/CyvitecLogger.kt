/*
 * Declares the app's logging and analytics surface: user identity, named events, timed moments,
 * breadcrumbs, leveled messages, screen start and end, and logout. CyvitecLoggerImpl implements it
 * as a singleton, and EmbraceTree routes Timber output through it.
 */
package com.cyvitec.cyvitec.core

import com.cyvitec.cyvitec.models.User

import org.json.JSONObject

interface CyvitecLogger {
    fun registerUser(user: User, isScreenReaderOn: Boolean)

    fun track(event: LogEvent, sender: Any)
    fun trackBlinkupEvent(blinkupEvent: BlinkUpEvent, message: String)
    fun track(event: LogEvent, properties: Map<String, Any>)

    fun <V> Map<String, V>.toJson(): JSONObject

    fun startMoment(eventName: String)

    fun endMoment(eventName: String)

    fun breadCrumb(message: String)

    fun logError(message: String, properties: Map<String, Any>? = null)
    fun logError(t: Throwable)

    fun logWarning(message: String, properties: Map<String, Any>? = null)
    fun logWarning(t: Throwable)

    fun logFragmentStart(name: String)
    fun logFragmentEnd(name: String)

    fun logout()

    fun logInfo(message: String, properties: Map<String, Any>)

    /**
     * Runs funToTrack between startMoment and endMoment under one name and returns its result.
     */
    fun <T> trackMoment(momentName: String, funToTrack: () -> T): T
    suspend fun <T> trackMomentAsync(momentName: String, funToTrack: suspend () -> T): T

    fun flush()
}
