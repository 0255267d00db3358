// Local stand-in for the Embrace Android SDK (io.embrace.android.embracesdk), used because the SDK isn't served here.
package io.embrace.android.embracesdk

import android.content.Context
import android.os.SystemClock
import android.util.Log

/**
 * Keeps the user, open moments and views of the session and writes logs, breadcrumbs and
 * moment durations to the log.
 */
class Embrace private constructor() {
    private val moments = mutableMapOf<String, Long>()
    private val views = mutableSetOf<String>()
    private var userId: String? = null
    private var username: String? = null
    private var email: String? = null

    fun start(context: Context) {
        Log.i(TAG, "start ${context.packageName}")
    }

    fun setUserIdentifier(id: String?) { userId = id }
    fun setUsername(name: String?) { username = name }
    fun setUserEmail(mail: String?) { email = mail }
    fun clearUserIdentifier() { userId = null }
    fun clearUsername() { username = null }
    fun clearUserEmail() { email = null }

    @Synchronized
    fun startMoment(name: String, identifier: String?) {
        moments[key(name, identifier)] = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun endMoment(name: String) {
        val begin = moments.remove(key(name, null)) ?: return
        Log.i(TAG, "moment $name ${SystemClock.elapsedRealtime() - begin} ms")
    }

    fun addBreadcrumb(message: String) = Log.i(TAG, "breadcrumb $message").let { }

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>?) {
        // Messages only go to logcat here, whereas Embrace uploads them with the session to its
        // service.
        val line = "$message ${properties ?: emptyMap<String, Any>()} user=$userId"
        when (severity) {
            Severity.INFO -> Log.i(TAG, line)
            Severity.WARNING -> Log.w(TAG, line)
            Severity.ERROR -> Log.e(TAG, line)
        }
    }

    fun logWarning(message: String) = logMessage(message, Severity.WARNING, null)

    fun logException(throwable: Throwable) = Log.e(TAG, "exception user=$userId", throwable).let { }

    @Synchronized
    fun startView(name: String): Boolean = views.add(name)

    @Synchronized
    fun endView(name: String): Boolean = views.remove(name)

    companion object {
        private const val TAG = "Embrace"
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance

        private fun key(name: String, identifier: String?) = if (identifier == null) name else "$name#$identifier"
    }
}
