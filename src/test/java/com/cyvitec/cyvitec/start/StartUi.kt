package com.cyvitec.cyvitec.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.stub.backend.StubBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Paths
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog

/**
 * Start-area test helpers: Compose nodes of the activity and of its open dialogs (the harness sees only the
 * activity window), buttons by their exact label, a CDN with other data files, the backend's user record.
 */
object StartUi {
    private fun composeRoots(view: View, out: MutableList<SemanticsNode>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) out += view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    /** Open dialogs first (they are on top), then the activity. */
    fun roots(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().forEach { composeRoots(it.window!!.decorView, out) }
        return out + TestBackend.semanticsRoots(activity)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun has(node: SemanticsNode, label: String): Boolean =
        texts(node).any { it.trim() == label } || node.children.any { has(it, label) }

    /** Every text shown, dialogs included. */
    fun shown(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            out += texts(n)
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach { walk(it) }
        }
        roots(activity).forEach { walk(it) }
        return out + TestBackend.screenText(activity)
    }

    fun sees(activity: Activity, text: String) = shown(activity).any { it.contains(text) }

    /** Clicks the innermost clickable node that shows exactly [label]. */
    fun tap(activity: Activity, label: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.children.firstNotNullOfOrNull { find(it) }
                ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it, label) }
        val node = roots(activity).firstNotNullOfOrNull { find(it) } ?: return false
        node.config[SemanticsActions.OnClick].action!!()
        return true
    }

    /** Types into the text field whose label (or current text) is [label]. */
    fun type(activity: Activity, label: String, value: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf {
                it.config.getOrNull(SemanticsActions.SetText) != null &&
                    (has(it, label) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == label)
            }
                ?: n.children.firstNotNullOfOrNull { find(it) }
        val node = roots(activity).firstNotNullOfOrNull { find(it) } ?: return false
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        return true
    }

    /**
     * A second backend replacement serving the same data with some CDN files replaced, and the app's CDN
     * setting pointed at it. Stop it at the end of the test.
     */
    fun cdnWith(vararg files: Pair<String, String>): StubBackend {
        val src = generateSequence(Paths.get("").toAbsolutePath()) { it.parent }
            .map { it.resolve("stubs/backend/data") }.first { Files.isDirectory(it) }
        val dir = Files.createTempDirectory("cdn")
        Files.walk(src).skip(1).forEach { p ->
            val to = dir.resolve(src.relativize(p).toString())
            if (Files.isDirectory(p)) Files.createDirectories(to) else Files.copy(p, to)
        }
        files.forEach { (rel, text) -> Files.writeString(dir.resolve("cdn/$rel"), text) }
        System.setProperty("stubbackend.data", dir.toString())
        val cdn = try { StubBackend.start() } finally { System.clearProperty("stubbackend.data") }
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit()
            .putString(CyvitecPreferences.cdnUrlPref, cdn.baseUrl() + "cdn/").commit()
        return cdn
    }

    /** The user record the backend holds (v1/users/{id}), read with the stored token. */
    fun backendUser(userId: Int, token: String): JsonObject {
        val request = Request.Builder().url(TestBackend.server.baseUrl() + "v1/users/$userId")
            .header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun prefs() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context)
}
