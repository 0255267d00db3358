package com.cyvitec.cyvitec.order

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.api
import com.cyvitec.cyvitec.TestBackend.findNode
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** Set-up through the backend's own API (a card on file, plans, skips) and small screen helpers for the order tests. */
object OrderTestSetup {
    /** Signs in a new user with a card and an active plan. */
    fun subscriber(plan: String = "plan-4"): Int {
        val u = TestBackend.signIn()
        api(u, "POST", "v0/users/$u/customers/cus_$u/sources", """{"source":"tok_4242"}""")
        check(api(u, "PUT", "v1/users/$u/subscription/active", """{"subscriptionTypeID":"$plan"}""").first == 200)
        return u
    }

    fun select(u: Int, termId: Int, vararg mealIds: Int) = mealIds.forEach {
        check(api(u, "POST", "v1/users/$u/mealSelections", """{"termid":$termId,"mealid":$it,"userid":$u}""").first == 200)
    }

    fun termStatus(u: Int, termId: Int): JsonObject = JsonParser.parseString(api(u, "GET", "v1/users/$u/termStatuses").second)
        .asJsonArray.map { it.asJsonObject }.first { it["termID"].asInt == termId }

    fun selected(u: Int, termId: Int): List<Int> = termStatus(u, termId)["mealSelections"].asJsonArray.map { it.asJsonObject["mealID"].asInt }

    fun subscription(u: Int): JsonObject = JsonParser.parseString(api(u, "GET", "v1/users/$u").second).asJsonObject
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
        fun find(n: SemanticsNode): SemanticsNode? = if (matches(n, target)) n else n.children.firstNotNullOfOrNull { find(it) }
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

    private fun matches(n: SemanticsNode, text: String) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true

    /** The node showing exactly [text], else the first one whose text contains it. */
    fun node(a: Activity, text: String): SemanticsNode? {
        fun exact(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { exact(it) }
        return TestBackend.semanticsRoots(a).firstNotNullOfOrNull { exact(it) } ?: findNode(a, text)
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

    /** Waits until [text] shows in the activity or a dialog over it; prints what shows instead. */
    fun shows(a: Activity, text: String): Boolean = waitFor { node(a, text) != null }.also { if (!it) println("WANTED '$text', SCREEN: " + TestBackend.screenText(a)) }

    /** Scrolls the first scrollable list to its last item. */
    fun scrollToEnd(a: Activity) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.ScrollToIndex) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        val list = TestBackend.semanticsRoots(a).firstNotNullOfOrNull { find(it) } ?: return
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
        fun n(node: SemanticsNode): Int = (if (matches(node, text)) 1 else 0) + node.children.sumOf { n(it) }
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
