package com.cyvitec.cyvitec.start

import android.app.Activity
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

/**
 * Start-area test helpers on top of TestBackend's: buttons and fields by their exact label (dialogs first, they
 * are on top), a CDN with other data files, the backend's user record.
 */
object StartUi {
    /** Open dialogs first (they are on top), then the activity. */
    fun roots(activity: Activity): List<SemanticsNode> = TestBackend.semanticsRoots(activity).asReversed()

    private fun has(node: SemanticsNode, label: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == label } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.trim() == label } ||
            node.children.any { has(it, label) }

    /** Some text (or content description) shown contains [text], dialogs included. */
    fun sees(activity: Activity, text: String) =
        TestBackend.findNode(activity, text) != null || TestBackend.screenText(activity).any { it.contains(text) }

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

    /** The user record the backend holds (v1/users/{id}). */
    fun backendUser(userId: Int): JsonObject =
        JsonParser.parseString(TestBackend.api(userId, "GET", "v1/users/$userId").second).asJsonObject

    fun prefs() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context)
}
