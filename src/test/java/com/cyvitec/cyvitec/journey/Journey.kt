package com.cyvitec.cyvitec.journey

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Following the app from screen to screen: Robolectric records the next activity; the test launches it. */
internal object Journey {
    /** Launches [intent], runs [block] on the activity. */
    fun <A : Activity> on(intent: Intent, block: (A) -> Unit) =
        ActivityScenario.launch<A>(intent).use { s -> s.onActivity(block) }

    /** The next activity [activity] starts (waits for it). */
    fun next(activity: Activity): Intent {
        assertTrue("${activity.javaClass.simpleName} starts nothing", waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The screen shows every one of [texts] (waits for them). */
    fun shows(activity: Activity, vararg texts: String) = texts.forEach { text ->
        if (!waitFor { TestBackend.screenText(activity).any { it.contains(text) } })
            fail("${activity.javaClass.simpleName} shows no \"$text\" in ${TestBackend.screenText(activity).distinct()}")
    }

    /** A paying subscriber on a 4-meal plan (signed in, as a finished login leaves it). */
    fun subscriber(email: String = "journey${System.nanoTime()}@example.com"): Int {
        val u = TestBackend.signIn(email)
        TestBackend.api(u, "POST", "v0/users/$u/customers/cus_$u/sources", """{"source":"tok_4242"}""")
        check(TestBackend.api(u, "PUT", "v1/users/$u/subscription/active", """{"subscriptionTypeID":"plan-4"}""").first == 200)
        return u
    }
}
