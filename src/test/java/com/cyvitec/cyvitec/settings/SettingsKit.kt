package com.cyvitec.cyvitec.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.start.splash.ZenDeskSetup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.ref.WeakReference
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Helpers for the settings tests: backend calls as the signed-in user, list rows, dialogs, navigation. */
object SettingsKit {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context)
    val userId: Int get() = prefs.getInt(CyvitecPreferences.userIdPref, -1)

    /** Calls the backend as the signed-in user; returns the JSON answer (or {"code"} on an error). */
    fun api(method: String, path: String, body: String? = null): JsonObject {
        val (code, text) = TestBackend.api(userId, method, path, body)
        return JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }.apply { addProperty("code", code) }
    }

    fun user(): JsonObject = api("GET", "v1/users/$userId")
    fun sub(): JsonObject = user().getAsJsonObject("subscription")

    /** Signs in as a finished login leaves it (token, user id and the customer id the login stores). */
    fun signIn(email: String = "cook${System.nanoTime()}@example.com"): Int {
        val id = TestBackend.signIn(email)
        prefs.edit().putString(CyvitecPreferences.customerIdPref, "cus_$id").commit()
        return id
    }

    /** Sets up the support SDKs as the app's start (splash) does. */
    fun startSupport() = ZenDeskSetup(WeakReference(TestBackend.context)).initZenDesk()

    /** Signs in a user with a stored card, an address and an active plan, as finished sign-up leaves them. */
    fun signInWithPlan(plan: String = "plan-4"): Int {
        val id = signIn()
        addCard(id)
        address(id)
        api("PUT", "v1/users/$id/subscription/active", """{"subscriptionTypeID":"$plan","defaultShipPeriod":1}""")
        return id
    }

    fun addCard(id: Int, token: String = "tok_test4242") = api("POST", "v0/users/$id/customers/cus_$id/sources", """{"source":"$token"}""")
    fun address(id: Int) = api("PUT", "v0/users/$id/customers/cus_$id/shipping",
        """{"name":"Casey","phone":"5551234567","address":{"line1":"1 Main St","city":"Boston","state":"MA","postal_code":"02110"}}""")
    fun select(termId: Int, mealId: Int) = api("POST", "v1/users/$userId/mealSelections", """{"termID":$termId,"mealID":$mealId}""")
    fun termStatus(termId: Int): JsonObject? = termStatuses().firstOrNull { it.get("termID").asInt == termId }
    fun termStatuses(): List<JsonObject> =
        JsonParser.parseString(TestBackend.api(userId, "GET", "v1/users/$userId/termStatuses").second).asJsonArray.map { it.asJsonObject }

    /** Clicks the Compose node whose whole text is [text] (or the n-th node whose text matches). */
    fun clickText(activity: Activity, n: Int = 0, match: (String) -> Boolean): Boolean {
        val hits = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { match(it.text) } == true) hits += node
            node.children.forEach { walk(it) }
        }
        TestBackend.semanticsRoots(activity).forEach { walk(it) }
        var node: SemanticsNode? = hits.getOrNull(n)
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            node = node.parent
        }
        return false
    }

    fun listViews(activity: Activity): List<ListView> {
        val out = mutableListOf<ListView>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ListView) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The items of every visible ListView. */
    fun listItems(activity: Activity): List<Any?> =
        listViews(activity).flatMap { lv -> (0 until (lv.adapter?.count ?: 0)).map { lv.adapter.getItem(it) } }

    /** Clicks the first list row whose item matches, as a tap does. */
    fun clickItem(activity: Activity, match: (Any?) -> Boolean): Boolean {
        for (lv in listViews(activity)) {
            val a = lv.adapter ?: continue
            for (i in 0 until a.count) if (match(a.getItem(i))) {
                return lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i))
            }
        }
        return false
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Presses a button (DialogInterface.BUTTON_*) of the showing alert dialog. */
    fun pressDialog(which: Int) {
        val d = dialog()
        if (d is AlertDialog) d.getButton(which).performClick() else (d as android.app.AlertDialog).getButton(which).performClick()
    }

    fun waitNext(activity: Activity, ms: Long = 10_000): Intent? {
        TestBackend.waitFor(ms) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    fun shows(activity: Activity, text: String) = TestBackend.screenText(activity).any { it.contains(text) }
}
