package com.cyvitec.cyvitec

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.stub.backend.StubBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.startup.InitializationProvider
import android.os.Looper
import java.time.Duration

/**
 * Test harness: one backend replacement per test JVM, and the app pointed at it through its own
 * environment setting (the URL preferences that EnvironmentUsecase reads).
 */
object TestBackend {
    val server: StubBackend by lazy { StubBackend.start() }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Writes the backend's URLs into the app's environment preferences. */
    fun pointApp() {
        // Robolectric does not create the manifest's content providers, as the platform does at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cyvitec.cyvitec.androidx-startup")
        val base = server.baseUrl()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(CyvitecPreferences.v0UrlPref, base + "v0/")
            .putString(CyvitecPreferences.v1UrlPref, base + "v1/")
            .putString(CyvitecPreferences.cdnUrlPref, base + "cdn/")
            .putString(CyvitecPreferences.menuServiceUrlPref, base + "menu/v1/")
            .putString(CyvitecPreferences.pusherHostPref, "127.0.0.1")
            .putString(CyvitecPreferences.pusherPortPref, server.pusherPort().toString())
            .commit()
        // Animations off, as on a test device: an endless spinner animation would otherwise never let the looper idle.
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Calls the backend as user [userId] (a fresh token); the status code and the body. */
    fun api(userId: Int, method: String, path: String, body: String? = null): Pair<Int, String> {
        val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + server.issueToken(userId, System.currentTimeMillis() / 1000 + 3600))
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val code = c.responseCode
        return code to ((if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
    }

    /** Creates an account on the backend and stores its token, as a finished login does. */
    fun signIn(email: String = "cook${System.nanoTime()}@example.com"): Int {
        pointApp()
        val userId = server.createAccount(email, "secret123", "Casey")
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(CyvitecPreferences.jwtTokenPref, server.issueToken(userId, System.currentTimeMillis() / 1000 + 3600))
            .putInt(CyvitecPreferences.userIdPref, userId)
            .commit()
        return userId
    }

    /** Lets the main looper and the app's background work run until [done] holds (or time runs out). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The activity's window and every dialog window showing over it (sheets, alerts, Compose dialogs). */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The Compose semantics roots of every ComposeView the activity and its dialogs show. */
    fun semanticsRoots(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewRootForTest) {
                // Windows are not drawn here, and Compose lays out content changed in place only when drawn: lay it out.
                if (view.hasPendingMeasureOrLayout) view.view.run {
                    forceLayout()
                    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                    layout(left, top, right, bottom)
                }
                out += view.semanticsOwner.unmergedRootSemanticsNode
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
        return out
    }

    /** The first Compose node whose text (or content description) contains [text]. */
    fun findNode(activity: Activity, text: String): SemanticsNode? {
        fun matches(node: SemanticsNode) =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains(text) == true
        fun find(node: SemanticsNode): SemanticsNode? =
            if (matches(node)) node else node.children.firstNotNullOfOrNull { find(it) }
        return semanticsRoots(activity).firstNotNullOfOrNull { find(it) }
    }

    /** Clicks what shows [text]: a Compose node (or its nearest clickable ancestor) or a View. */
    fun click(activity: Activity, text: String): Boolean {
        var node = findNode(activity, text)
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            node = node.parent
        }
        fun findView(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().contains(text)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = windows(activity).asReversed().firstNotNullOfOrNull { findView(it) }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() ?: false
    }

    /** Types [value] into the Compose text field labelled or filled with [label]. */
    fun type(activity: Activity, label: String, value: String): Boolean {
        var node = findNode(activity, label)
        while (node != null) {
            node.config.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(value)); return true }
            node = node.parent
        }
        return false
    }

    /** Every text [dialog]'s window shows (TextViews and Compose); none without a dialog. */
    fun dialogTexts(dialog: Dialog?): List<String> {
        val out = mutableListOf<String>()
        fun walkNode(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { walkNode(it) }
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) out += view.text.toString()
            if (view is ViewRootForTest) walkNode(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        dialog?.window?.decorView?.let { walk(it) }
        return out
    }

    /** Clicks what shows [text] ([exact]: the whole text) in [dialog]'s window: a Compose node (or its clickable ancestor) or a clickable TextView. */
    fun clickInDialog(dialog: Dialog?, text: String, exact: Boolean = false): Boolean {
        fun matches(shown: String) = if (exact) shown == text else shown.contains(text)
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { matches(it.text) } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun walk(view: View): Boolean {
            if (view.visibility != View.VISIBLE) return false
            if (view is ViewRootForTest) {
                var node = find(view.semanticsOwner.unmergedRootSemanticsNode)
                while (node != null) {
                    node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                    node = node.parent
                }
            }
            if (view is TextView && view.isClickable && matches(view.text.toString())) return view.performClick()
            return view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }
        }
        return dialog?.window?.decorView?.let { walk(it) } ?: false
    }

    /** Every text the activity shows: TextViews and the Compose semantics tree. */
    fun screenText(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walkNode(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach { walkNode(it) }
        }
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
        semanticsRoots(activity).forEach { walkNode(it) }
        return out
    }
}
