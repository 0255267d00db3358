package com.cyvitec.cyvitec.core

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The signed-in user's calls to the backend replacement, as the test's own seeding and checks. */
internal fun api(method: String, path: String, body: String? = null): JsonElement {
    val token = PreferenceManager.getDefaultSharedPreferences(TestBackend.context).getString(CyvitecPreferences.jwtTokenPref, null)
    val request = Request.Builder().url(TestBackend.server.baseUrl() + path).header("Authorization", "Bearer $token")
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()) }
}

/** Adds a gen2 oven with a Pusher agent to the signed-in user's account. */
internal fun addOven(userId: Int, id: String = "dev$userId", agent: String = "agent$userId") =
    api("POST", "v0/users/$userId/ovens", """{"name":"Kitchen","deviceid":"$id","model":"gen2","agentid":"$agent"}""")

/** Every text a dialog window shows (TextViews and Compose). */
internal fun dialogText(dialog: Dialog): List<String> {
    val out = mutableListOf<String>()
    fun node(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach { node(it) }
    }
    fun walk(v: View) {
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(dialog.window!!.decorView)
    return out
}

/** Clicks what shows [text] in a dialog window (Compose node with a click action, or a clickable View). */
internal fun clickInDialog(dialog: Dialog, text: String): Boolean {
    fun node(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true) n
        else n.children.firstNotNullOfOrNull { node(it) }
    fun walk(v: View): Boolean {
        if (v is ViewRootForTest) {
            var n = node(v.semanticsOwner.unmergedRootSemanticsNode)
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                n = n.parent
            }
        }
        if (v is TextView && v.isClickable && v.text.contains(text)) return v.performClick()
        if (v is ViewGroup) for (i in 0 until v.childCount) if (walk(v.getChildAt(i))) return true
        return false
    }
    return walk(dialog.window!!.decorView)
}
