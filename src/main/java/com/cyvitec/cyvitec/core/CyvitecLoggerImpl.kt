/*
 * Sends logging to several services. Embrace receives messages, moments, breadcrumbs, exceptions
 * and view start and end. FullStory and Firebase receive named events, and registerUser pushes the
 * user's identity to FullStory, Embrace and Iterable. The singleton keeps the registered user ID,
 * which firebaseLog attaches to every Firebase event. It also keeps the Firebase instance, which
 * stays null until initFirebaseAnalytics runs, so Firebase events sent before then are dropped.
 * The top-level helpers build FullStory event names and send the same events on to Firebase.
 */
package com.cyvitec.cyvitec.core

import android.content.Context
import android.os.Bundle
import android.view.View

import com.fullstory.FS
import com.google.firebase.analytics.FirebaseAnalytics
import com.iterable.iterableapi.IterableApi
import com.cyvitec.cyvitec.core.extension.removeAll
import com.cyvitec.cyvitec.models.User

import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity

import org.json.JSONObject

import timber.log.Timber

object CyvitecLoggerImpl : CyvitecLogger {

    private val embrace: Embrace = Embrace.getInstance()
    private var firebase: FirebaseAnalytics? = null
    /**
     * Stays 0 until registerUser runs, and goes back to 0 on logout.
     */
    private var userId: Int = 0

    fun initFirebaseAnalytics(context: Context){
        firebase = FirebaseAnalytics.getInstance(context)
    }

    fun firebaseLog(event: String, params: Bundle = Bundle()){
        // Writes into the caller's bundle, so this value replaces any user_id the caller already
        // put there.
        params.putInt("user_id",userId)
        firebase?.logEvent(event, params)
    }

    /**
     * CurrentUser calls this after each successful user fetch. The string form of the ID
     * identifies the user to FullStory, Embrace and Iterable, while the Int is kept for
     * firebaseLog.
     */
    override fun registerUser(user: User, isScreenReaderOn: Boolean) {
        val strId = user.userId.toString()
        userId = user.userId
        FS.identify(strId, mapOf("name" to user.name,
            "email" to user.email,
            "Android App Version" to "2.4.6",
            "voiceover" to isScreenReaderOn))
        val embraceInstance = Embrace.getInstance()
        embraceInstance.setUserIdentifier(strId)
        embraceInstance.setUsername(user.name)
        embraceInstance.setUserEmail(user.email)
        IterableApi.getInstance().setEmail(user.email)
        IterableApi.getInstance().setUserId(strId)
    }

    override fun track(event: LogEvent, sender: Any) {
        // Only the sender's toString() is sent, not the object itself.
        track(event, mutableMapOf<String, Any>("sender" to sender.toString()))
    }

    override fun trackBlinkupEvent(blinkupEvent: BlinkUpEvent, message: String) {
        track(
            LogEvent.BLINKUP_EVENT,
            mutableMapOf("event" to blinkupEvent, "message" to message)
        )
    }

    override fun track(event: LogEvent, properties: Map<String, Any>) {
        val eventName = when(event) {
            LogEvent.BLINKUP_EVENT -> "blinkup-event"
            LogEvent.SET_DEFAULT_PAYMENT_SOURCE -> "set-default-payment-source"
            LogEvent.SKIPPED_WEEK -> "skipped-week"
            LogEvent.UNSKIPPED_WEEK -> "unskipped-week"
            LogEvent.SCANNED_BARCODE -> "scanned-barcode"
            LogEvent.ASSIGNED_BARCODE_FROM_RECIPE -> "assigned-barcode-from-recipe"
            LogEvent.ASSIGNED_RECIPE_FROM_BARCODE -> "assigned-recipe-from-barcode"
            LogEvent.USER_RECIPE_FAILURE -> "user-recipe-failure"
            LogEvent.USER_NULL -> "network-user-null"
            LogEvent.TOKEN_NULL -> "network-token-null"
            LogEvent.TOKEN_EXPIRED -> "network-token-exp"
        }

        // BLINKUP_EVENT has a name but is not forwarded. Every other event goes to Embrace as an
        // INFO message, named by passing its event name through removeAll("-").
        if (event != LogEvent.BLINKUP_EVENT) {
            logInfo(eventName.removeAll("-"), properties)
        }
    }

    /**
     * Copies each entry into a new JSONObject and leaves the map unchanged.
     */
    override fun <V> Map<String, V>.toJson(): JSONObject {
        val json = JSONObject()
        for (entry in this.entries.iterator()) {
            json.put(entry.key, entry.value)
        }

        return json
    }

    override fun startMoment(eventName: String) {
        Timber.d("embrace_moment: Start - $eventName")
        embrace.startMoment(eventName, null)
    }

    override fun endMoment(eventName: String) {
        Timber.d("embrace_moment: End - $eventName")
        embrace.endMoment(eventName)
    }

    override fun breadCrumb(message: String) {
        embrace.addBreadcrumb(message)
    }

    override fun logError(message: String, properties: Map<String, Any>?) {
        embrace.logMessage(
            message,
            Severity.ERROR,
            properties
        )
    }

    override fun logWarning(message: String, properties: Map<String, Any>?) {
        embrace.logMessage(
            message,
            Severity.WARNING,
            properties
        )
    }

    override fun logInfo(message: String, properties: Map<String, Any>) {
        embrace.logMessage(
            message,
            Severity.INFO,
            properties
        )
    }

    override fun logFragmentStart(name: String) {
        embrace.startView(name)
        fsFragmentLog(name, true)
    }

    override fun logFragmentEnd(name: String) {
        embrace.endView(name)
        fsFragmentLog(name, false)
    }

    override fun logError(t: Throwable) {
        embrace.logException(t)
    }

    override fun logWarning(t: Throwable) {
        // A throwable with a null message logs nothing. Only the message string is sent, whereas
        // logError(t) passes the whole exception.
        t.message?.let { embrace.logWarning(it) }
    }

    override fun <T> trackMoment(momentName: String, funToTrack: () -> T): T {
        startMoment(momentName)
        val result = funToTrack()
        endMoment(momentName)
        return result
    }

    /**
     * Works like trackMoment, but the moment also covers any time funToTrack spends suspended.
     */
    override suspend fun <T> trackMomentAsync(momentName: String, funToTrack: suspend () -> T): T {
        startMoment(momentName)
        val result = funToTrack()
        endMoment(momentName)
        return result
    }

    override fun flush() {
    }

    override fun logout() {
        // Drops the identity registerUser gave the three services.
        FS.anonymize()
        embrace.clearUserIdentifier()
        embrace.clearUsername()
        embrace.clearUserEmail()
        IterableApi.getInstance().setEmail(null)
        IterableApi.getInstance().setUserId(null)
        userId = 0
    }
}

/**
 * These are kept as constants so that one identical string can go to startMoment and endMoment, or
 * to trackMoment.
 */
const val startCookingMoment: String = "Cook By Barcode"
const val getIntentRoutineMoment: String = "Get Intent Routine"


const val blinkUpMoment: String = "Connect To Oven"

fun fsFragmentLog(fragmentName:String,started:Boolean,properties:Map<String,*> = emptyMap<String, Any>()){
    // For example, fragmentName "Home" gives "Started_Home" or "Stopped_Home", and that same name
    // goes to both FullStory and Firebase.
    var finalName:String=if(started){
        "Started_$fragmentName"

    }
    else{
        "Stopped_$fragmentName"
    }
    FS.event(finalName,properties)
    val bundle = Bundle()
    // Firebase receives each value as its toString(), so a null value arrives as the text "null".
    properties.forEach {
        bundle.putString(it.key, it.value.toString())
    }
    CyvitecLoggerImpl.firebaseLog(finalName,bundle)


}
/**
 * Sends one AnalyticEvent to FullStory under its own name, and to Firebase with hyphens changed to
 * underscores, so "recipe-viewed" becomes "recipe_viewed".
 */
fun logFs(
    event: AnalyticEvent
) {

    //get properties from analytic property bundle
    val properties= event.attributeMap()
    //send them to FS
    FS.event(event.eventName,properties)

    val bundle=Bundle()
    properties.forEach {
        bundle.putString(it.key, it.value)
    }
    CyvitecLoggerImpl.firebaseLog(event.eventName.replace("-","_"),bundle)

    Timber.d("FSLOG-${event}")
}

fun fsUnMask(
    view: View
) {
    FS.addClass(view, "fs-unmask")
}
/**
 * The same as [fsUnMask] in extension form; returns the view so the call can be chained.
 */
@JvmName("fsUnMaskView")
fun View.fsUnMask(): View = fsUnmask()

fun View.fsUnmask(
): View{
    // Returns the view so the call can be chained
    FS.addClass(this, "fs-unmask")
    return this
}
