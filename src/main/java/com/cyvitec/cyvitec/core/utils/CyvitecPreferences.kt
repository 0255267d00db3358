/*
 * Wraps one SharedPreferences store as typed properties and helpers for server URLs, the signed-in
 * user, tokens, the paired oven, one-time flags and per-item UI choices. Each getter reads
 * straight from the store with a default, so the object caches nothing and another instance over
 * the same store sees the same values. Writes go through private put helpers that commit
 * synchronously, while removals in clearForKey and clearAll use apply. The time-based helpers take
 * the current time in seconds from the injected TimeUtil, store it, and compare it with the
 * previous value.
 */
package com.cyvitec.cyvitec.core.utils

import android.content.SharedPreferences
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.User
import com.cyvitec.cyvitec.models.parseOvenMake

class CyvitecPreferences constructor(
    private val preferences: SharedPreferences,
    private val timeUtil: TimeUtil
) {
    /**
     * The getter never yields null: a missing key reads as an empty string, and assigning null
     * removes the key.
     */
    var cdnUrl: String?
        get() = preferences.getString(cdnUrlPref, "") ?: ""
        set(value) = if (value != null) {
            putString(cdnUrlPref, value)
        } else {
            clearForKey(cdnUrlPref)
        }

    /**
     * Same read and clear rules as cdnUrl.
     */
    var v0Url: String?
        get() = preferences.getString(v0UrlPref, "") ?: ""
        set(value) = if (value != null) {
            putString(v0UrlPref, value)
        } else {
            clearForKey(v0UrlPref)
        }

    var v1Url: String?
        get() = preferences.getString(v1UrlPref, "") ?: ""
        set(value) = if (value != null) {
            putString(v1UrlPref, value)
        } else {
            clearForKey(v1UrlPref)
        }

    var menuServiceUrl: String?
        get() = preferences.getString(menuServiceUrlPref, "") ?: ""
        set(value) = if (value != null) {
            putString(menuServiceUrlPref, value)
        } else {
            clearForKey(menuServiceUrlPref)
        }

    /**
     * The realtime (Pusher) server for oven status. While a host is set, PusherController connects
     * to it on [pusherPort] without TLS instead of to the key's cluster.
     */
    val pusherHost: String? get() = getString(pusherHostPref)
    /**
     * The port is read from a string entry; a missing or non-numeric value gives 0, e.g. "abc"
     * reads as 0.
     */
    val pusherPort: Int get() = getString(pusherPortPref)?.toIntOrNull() ?: 0

    /**
     * Stored as an Int with -1 as the missing default; takeIf turns any value not above 0 into
     * null, so both 0 and -1 read as no user.
     */
    var userId
        get() = preferences.getInt(userIdPref, -1).takeIf { it > 0 }
        set(value) = if (value != null) {
            putInt(userIdPref, value)
        } else {
            clearForKey(userIdPref)
        }

    var hasShownOvenAttribution: Boolean
        get() = preferences.getBoolean(hasShownOvenSalesAttributionSurveyPref, false)
        set(value) {
            putBoolean(hasShownOvenSalesAttributionSurveyPref, value)
        }

    /**
     * Defaults to true when never set, unlike the other boolean flags here.
     */
    var showNotificationPermissionDenied
        get() = preferences.getBoolean(showNotificationPermissionDeniedPref, true)
        set(value) = putBoolean(showNotificationPermissionDeniedPref, value)


    var pushToken: String?
        get() = preferences.getString(pushTokenPref, null)
        set(value) {
            if (value != null) {
                putString(pushTokenPref, value)
            } else {
                clearForKey(pushTokenPref)
            }
        }

    var jwtToken: String?
        get() = preferences.getString(jwtTokenPref, null)
        set(value) {
            if (value != null) {
                putString(jwtTokenPref, value)
            } else {
                clearForKey(jwtTokenPref)
            }
        }

    var customerId: String?
        get() = preferences.getString(customerIdPref, null)
        set(value) {
            if (value != null) {
                putString(customerIdPref, value)
            } else {
                clearForKey(customerIdPref)
            }
        }

    var deepLink: String?
        get() = preferences.getString(deepLinkPref, null)
        set(value) {
            if (value == null) {
                clearForKey(deepLinkPref)
            } else {
                putString(deepLinkPref, value)
            }
        }

    var hasDismissOvenBanner: Boolean
        get() = preferences.getBoolean(ovenBannerDismissed, false)
        set(value) {
            putBoolean(ovenBannerDismissed, value)
        }

    /**
     * Throws IllegalStateException through error() when no positive id is stored; hasLoadedUser is
     * the non-throwing check.
     */
    fun userId(): Int = userId ?: error("User can not be null for network requests.")

    fun hasLoadedUser(): Boolean = userId != null

    fun updateUserCache(user: User) {
        this.userId = user.userId
        // A null customerId on the user leaves the stored one in place rather than clearing it.
        user.customerId?.let { this.customerId = it }
    }

    /**
     * Each of the three keys is committed in its own edit, so the oven's id, name and make are
     * written one after another; the make is stored through its toString property.
     */
    fun ovenAdded(newOven: Oven) {
        this.putString(ovenIdPref, newOven.id)
        this.putString(ovenNamePref, newOven.name)
        this.putString(ovenTypePref, newOven.make.toString)
    }

    fun clearOvenData() {
        this.clearForKey(ovenIdPref)
        this.clearForKey(ovenNamePref)
        this.clearForKey(ovenTypePref)
    }

    /**
     * Returns true only the first time a key is seen and marks it in the same call; a fresh key
     * reads false, is set to true, and the method returns true, while every later call returns
     * false.
     */
    fun checkFirstEvent(key: String): Boolean {
        val bool = this.getBoolean(key)
        this.putBoolean(key, true)
        return !bool
    }

    /**
     * Returns the previous seconds stamp for the key, or 0 if none was stored, and replaces it
     * with now.
     */
    fun getLastUpdatedTimeAndUpdate(key: String): Long {
        val lastTimeUpdated = getLong(key)
        putLong(key, timeUtil.nowSeconds)
        return lastTimeUpdated
    }

    fun ovenId(): String? {
        return this.getString(ovenIdPref)
    }

    /**
     * Falls back to Gen2 when no oven type is stored.
     */
    fun ovenType(): OvenMake {
        return this.getString(ovenTypePref)?.parseOvenMake() ?: OvenMake.Gen2
    }

    fun ovenName(): String? = this.getString(ovenNamePref)

    /**
     * Pairing is judged by the id key alone; the name and type keys are not checked.
     */
    fun isOvenPaired(): Boolean = this.getString(ovenIdPref) != null

    fun acknowledgeWarningTag(tag: Tag) {
        this.putBoolean("warning-tag-${tag.id}", true)
    }

    fun acknowledgedWarningTag(tag: Tag): Boolean {
        return this.getBoolean("warning-tag-${tag.id}")
    }

    fun dismissedSTCSection(sectionId: String) {
        this.putBoolean("hide-stc-section-${sectionId}", true)
    }

    /**
     * The key is the bare decimal id with no prefix, e.g. meal 42 uses key "42".
     */
    fun setMealSelection(extraMealId: Int, isSelected: Boolean) {
        this.putBoolean(extraMealId.toString(), isSelected)
    }

    fun getMealSelection(extraMealId: Int): Boolean {
        return this.getBoolean(extraMealId.toString())
    }

    fun stcSectionShouldBeHidden(sectionId: String): Boolean {
        return this.getBoolean("hide-stc-section-${sectionId}")
    }

    /**
     * Missing entries default to true, so a type counts as enabled until turned off; e.g. type 3
     * uses key "iterable-message-type-3".
     */
    fun isIterableMessageTypeEnabled(type: Int): Boolean =
        this.preferences.getBoolean("$iterableMessageKeyPrefix$type", true)

    fun updateIterableMessageTypeEnabled(type: Int, enabled: Boolean) =
        this.putBoolean("$iterableMessageKeyPrefix$type", enabled)

    /**
     * The stored value is a seconds timestamp, not a count of minutes. Now is stored on every
     * call, even when false is returned, so repeated calls inside the window keep moving it.
     * Example: now 10000 and stored 8000 gives 8000 < 8200, true; stored 9000 gives false; never
     * stored reads 0, true.
     */
    fun thirtyMinSinceEvent(key:String): Boolean {
        val now = timeUtil.nowSeconds
        val minuteSinceLastEvent = this.getLong(key)
        this.putLong(key, now)
        return minuteSinceLastEvent == 0L || minuteSinceLastEvent < (now - (60 * 30))
    }

    /**
     * The first-seen flag is keyed by the event name, so each distinct name is logged once until
     * clearAll wipes the flags.
     */
    fun logFirstEventIfFirst(analyticEvent: AnalyticEvent) {
        if (this.checkFirstEvent(analyticEvent.eventName)) {
            logFs(analyticEvent)
        }
    }
    /**
     * Private reads default to null, false and 0, which the first-event and time helpers rely on
     * to detect a never-set key.
     */
    private fun getString(key: String): String? = preferences.getString(key, null)
    private fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)
    private fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun clearAll() {
        // The environment URLs read by EnvironmentUsecase and the Pusher server are kept, so a
        // logout stays on the same servers.
        val urls = listOf(cdnUrlPref, v0UrlPref, v1UrlPref, menuServiceUrlPref, pusherHostPref, pusherPortPref).associateWith { getString(it) }
        // clear() and the re-puts share one editor, and SharedPreferences performs the clear
        // before the puts, so the saved URLs survive. Keys that had no saved value stay absent.
        val editor = preferences.edit()
        editor.clear()
        urls.forEach { (key, value) -> if (value != null) editor.putString(key, value) }
        editor.apply()
    }

    fun clearForKey(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * commit blocks the calling thread until the write finishes, unlike the apply used for
     * removals.
     */
    private fun putString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    private fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    private fun putInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    private fun putLong(key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    /**
     * Changing any of these strings leaves existing stored values under the old key, unread.
     */
    companion object {
        const val showNotificationPermissionDeniedPref = "show_notification_denied"
        const val menuServiceUrlPref = "menu_service_url"
        const val v0UrlPref = "cAPIv0_url"
        const val v1UrlPref = "v1_url"
        const val cdnUrlPref = "cdn_url"
        const val pusherHostPref = "pusher_host"
        const val pusherPortPref = "pusher_port"
        const val ovenBannerDismissed = "ovenBannerDismissed"
        const val ovenIdPref = "ovenId"
        const val ovenTypePref = "ovenType"
        const val ovenNamePref = "ovenName"
        const val deepLinkPref = "deepLink"
        const val userIdPref = "user_id"
        const val pushTokenPref = "com.cyvitec.cyvitec.pushToken"
        const val hasShownOvenSalesAttributionSurveyPref =
            "com.cyvitec.cyvitec.hasShownOvenSalesAttributionSurvey"
        const val jwtTokenPref = "jwt_token"
        const val customerIdPref = "customerId"

        const val iterableMessageKeyPrefix = "iterable-message-type-"
    }

}
