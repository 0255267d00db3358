// Local stand-in for the FullStory Android SDK (com.fullstory), used because the SDK isn't served here.
package com.fullstory

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import java.util.WeakHashMap
import okhttp3.OkHttpClient

/**
 * Keeps the session's identity, events and view classes in memory and writes them to the log.
 */
object FS {
    private const val TAG = "FullStory"
    private val viewClasses = WeakHashMap<View, MutableSet<String>>()
    private var userId: String? = null

    @JvmStatic
    fun init(application: Application, context: Context?) {
        Log.i(TAG, "init ${context?.packageName}")
    }

    @JvmStatic
    fun identify(uid: String, userVars: Map<String, *>) {
        userId = uid
        Log.i(TAG, "identify $uid $userVars")
    }

    @JvmStatic
    fun anonymize() {
        userId = null
        Log.i(TAG, "anonymize")
    }

    @JvmStatic
    fun event(name: String, properties: Map<String, *>) {
        Log.i(TAG, "event $name $properties user=$userId")
    }

    /** Tags a view with a FullStory class such as "fs-unmask". */
    @JvmStatic
    fun addClass(view: View, className: String) {
        synchronized(viewClasses) { viewClasses.getOrPut(view) { mutableSetOf() }.add(className) }
    }

    /** Adds an interceptor that records each request's method, url and response code. */
    @JvmStatic
    fun okhttp_addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request).also { Log.d(TAG, "network ${request.method} ${request.url} ${it.code}") }
        }
    }
}
