package com.cyvitec.cyvitec.order

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.findNode
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** Set-up through the backend's own API (a card on file, plans, skips) and small screen helpers for the order tests. */
object OrderTestSetup {
    fun call(userId: Int, method: String, path: String, body: String? = null): Pair<Int, String> {
        val token = TestBackend.server.issueToken(userId, System.currentTimeMillis() / 1000 + 3600)
        val c = URL(TestBackend.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val code = c.responseCode
        return code to ((if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: "")
    }

    /** Animations off, as on a test device: an endless spinner animation would otherwise never let the looper idle. */
    fun animationsOff() =
        android.provider.Settings.Global.putFloat(TestBackend.context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

    /** Signs in a new user with a card and an active plan. */
    fun subscriber(plan: String = "plan-4"): Int {
        animationsOff()
        val u = TestBackend.signIn()
        call(u, "POST", "v0/users/$u/customers/cus_$u/sources", """{"source":"tok_4242"}""")
        check(call(u, "PUT", "v1/users/$u/subscription/active", """{"subscriptionTypeID":"$plan"}""").first == 200)
        return u
    }

    fun select(u: Int, termId: Int, vararg mealIds: Int) = mealIds.forEach {
        check(call(u, "POST", "v1/users/$u/mealSelections", """{"termid":$termId,"mealid":$it,"userid":$u}""").first == 200)
    }

    fun termStatus(u: Int, termId: Int): JsonObject = JsonParser.parseString(call(u, "GET", "v1/users/$u/termStatuses").second)
        .asJsonArray.map { it.asJsonObject }.first { it["termID"].asInt == termId }

    fun selected(u: Int, termId: Int): List<Int> = termStatus(u, termId)["mealSelections"].asJsonArray.map { it.asJsonObject["mealID"].asInt }

    fun subscription(u: Int): JsonObject = JsonParser.parseString(call(u, "GET", "v1/users/$u").second).asJsonObject
        .let { (it["user"]?.asJsonObject ?: it)["subscription"].asJsonObject }

    /** Runs the app's start (splash), which loads the user's term statuses and selections as after a launch. */
    fun splash() = ActivityScenario.launch(com.cyvitec.cyvitec.start.splash.SplashActivity::class.java).use { s ->
        s.onActivity { a -> check(waitFor { org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null }) }
    }

    /** Opens the menu of [termId] and waits for its meals. */
    fun menu(termId: Int = 1001, firstMeal: String = "Lemon Herb Salmon", block: (OrderActivity) -> Unit) =
        ActivityScenario.launch<OrderActivity>(OrderActivity.startIntent(TestBackend.context, termId)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { findNode(a, firstMeal) != null })
                block(a)
            }
        }

    /** Clicks the node showing [target] inside the nearest card around the node showing [anchor]. */
    fun clickNear(a: Activity, anchor: String, target: String): Boolean {
        fun matches(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(target) } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(target) } == true
        fun find(n: SemanticsNode): SemanticsNode? = if (matches(n)) n else n.children.firstNotNullOfOrNull { find(it) }
        var scope = findNode(a, anchor)
        while (scope != null) {
            var hit = find(scope)
            while (hit != null) {
                hit.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                hit = hit.parent
            }
            scope = scope.parent
        }
        return false
    }

    /** Compose roots of the activity and of every dialog showing over it (sheets, Compose dialogs). */
    fun roots(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (v is androidx.compose.ui.platform.ViewRootForTest) {
                // windows are not drawn here, and Compose lays out content changed in place only when drawn: lay it out
                // (with animations off: a spinner's endless animation would otherwise keep the looper busy)
                if (v.hasPendingMeasureOrLayout) v.view.run {
                    forceLayout()
                    measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY))
                    layout(left, top, right, bottom)
                }
                out += v.semanticsOwner.unmergedRootSemanticsNode
            }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d -> d.window?.decorView?.let { walk(it) } }
        return out
    }

    private fun matches(n: SemanticsNode, text: String) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true

    /** The node showing exactly [text], else the first one whose text contains it. */
    fun node(a: Activity, text: String): SemanticsNode? {
        fun exact(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { exact(it) }
        fun find(n: SemanticsNode): SemanticsNode? = if (matches(n, text)) n else n.children.firstNotNullOfOrNull { find(it) }
        val roots = roots(a)
        return roots.firstNotNullOfOrNull { exact(it) } ?: roots.firstNotNullOfOrNull { find(it) }
    }

    /** Clicks the node showing [text] (or its clickable ancestor) in the activity or a dialog over it. */
    fun tap(a: Activity, text: String): Boolean {
        var n = node(a, text)
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            n = n.parent
        }
        return false
    }

    fun texts(a: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it) }
        }
        roots(a).forEach { walk(it) }
        return out
    }

    /** Waits until [text] shows in the activity or a dialog over it; prints what shows instead. */
    fun shows(a: Activity, text: String): Boolean = waitFor { node(a, text) != null }.also { if (!it) println("WANTED '$text', SCREEN: " + texts(a)) }

    /** Scrolls the first scrollable list to its last item. */
    fun scrollToEnd(a: Activity) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.ScrollToIndex) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        val list = roots(a).firstNotNullOfOrNull { find(it) } ?: return
        // the list does not tell its size: try from a high index down
        for (i in 100 downTo 0) if (runCatching { list.config[SemanticsActions.ScrollToIndex].action?.invoke(i) }.isSuccess) return
    }

    /** Clickable nodes without text below the nearest ancestor of [anchor] that holds at least [n] of them. */
    fun clickablesNear(a: Activity, anchor: String, n: Int): List<SemanticsNode> {
        fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text) == null) out += node
            node.children.forEach { collect(it, out) }
        }
        var scope = node(a, anchor)
        while (scope != null) {
            val out = mutableListOf<SemanticsNode>().also { collect(scope!!, it) }
            if (out.size >= n) return out
            scope = scope.parent
        }
        return emptyList()
    }

    /** How many nodes show [text] (text or content description). */
    fun count(a: Activity, text: String): Int {
        fun n(node: SemanticsNode): Int = (if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true) 1 else 0) + node.children.sumOf { n(it) }
        return TestBackend.semanticsRoots(a).sumOf { n(it) }
    }

    /** The dialog shown last, if still showing. */
    fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun dialogText(d: AlertDialog?): String = d?.let {
        listOfNotNull(it.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text,
            it.findViewById<android.widget.TextView>(android.R.id.message)?.text).joinToString(" | ")
    } ?: ""

    fun waitDialog(text: String): AlertDialog? = if (waitFor { dialogText(dialog()).contains(text) }) dialog() else null.also {
        println("DIALOG was: " + dialogText(dialog()))
    }
}
