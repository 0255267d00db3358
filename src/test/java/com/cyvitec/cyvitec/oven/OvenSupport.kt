package com.cyvitec.cyvitec.oven

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Oven-area test helpers: the signed-in user's calls to the backend replacement (through TestBackend.api), and
 * what the showing dialog alone holds (TestBackend's screenText/click cover the activity and its dialogs together).
 */
object OvenSupport {
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context)

    /** Calls the backend as the signed-in user (path under the base URL, e.g. "v0/users/1/ovens"). */
    fun call(method: String, path: String, body: String? = null): com.google.gson.JsonElement {
        val (code, text) = TestBackend.api(prefs.getInt(CyvitecPreferences.userIdPref, 0), method, path, body)
        check(code in 200..299) { "$method $path -> $code $text" }
        return JsonParser.parseString(text.ifEmpty { "null" })
    }

    /** A paired oven: on the backend, and its id stored as a finished pairing leaves it. Returns the oven id. */
    fun pairOven(userId: Int, deviceId: String = "dev${System.nanoTime()}"): String {
        call("POST", "v0/users/$userId/ovens",
            """{"type":"cyvitec","name":"Kitchen","deviceid":"$deviceId","planid":"p1","agentid":"ag$deviceId","model":"gen2"}""")
        prefs.edit().putString(CyvitecPreferences.ovenIdPref, deviceId).putString(CyvitecPreferences.ovenNamePref, "Kitchen").commit()
        return deviceId
    }

    fun cookStatus(userId: Int, ovenId: String) =
        call("GET", "v0/users/$userId/ovens/$ovenId/cook/status").asJsonObject

    /** A cook routine saved on the backend (as the editor saves one); returns its barcode. */
    fun saveRoutine(userId: Int, title: String): String =
        call("POST", "v1/users/$userId/cookRoutines",
            """{"title":"$title","routine":{"routine":[{"mode":"bake","temperature":350,"time":600}]}}""")
            .asJsonObject["barcode"].asString

    /** Runs [block] on the launched activity, then closes it (TestBackend.pointApp has turned animations off). */
    fun <A : Activity> launch(intent: Intent, block: (A) -> Unit) {
        ActivityScenario.launch<A>(intent).use { s -> s.onActivity { block(it) } }
    }

    fun <A : Activity> launch(type: Class<A>, block: (A) -> Unit) = launch(Intent(TestBackend.context, type), block)

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Clicks what shows exactly [text] in the showing dialog: a Compose node (or its clickable ancestor) or a View. */
    fun clickInDialog(text: String): Boolean = TestBackend.clickInDialog(latestDialog(), text, exact = true) || clickDialog(text)

    fun dialogTexts(): List<String> = TestBackend.dialogTexts(latestDialog())

    fun dialogText(): String = dialogTexts().joinToString(" | ")

    /** Clicks the button of the showing dialog whose text is [text]. */
    fun clickDialog(text: String): Boolean {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString().equals(text, ignoreCase = true) && v.isClickable -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // An AlertDialog hands a button's click to its listener through the main looper.
        return (latestDialog()?.window?.decorView?.let(::find)?.performClick() ?: false)
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
