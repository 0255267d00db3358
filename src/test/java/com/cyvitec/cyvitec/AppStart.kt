package com.cyvitec.cyvitec

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.start.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric (README: start command): the backend replacement comes up, the app is
 * pointed at it through its environment setting, the launcher activity starts, and each screen it leads to
 * is printed. `-Dstart.email=...` signs that account in first (it is created on the backend).
 */
@RunWith(AndroidJUnit4::class)
class AppStart {

    @Test
    fun start() {
        val email = System.getProperty("start.email")
        if (email.isNullOrBlank()) TestBackend.pointApp() else TestBackend.signIn(email)
        println("Backend replacement at ${TestBackend.server.baseUrl()}")
        var intent: Intent? = Intent(TestBackend.context, SplashActivity::class.java)
        var hops = 0
        while (intent != null && hops++ < 4) {
            val scenario = ActivityScenario.launch<Activity>(intent)
            var next: Intent? = null
            scenario.onActivity { activity ->
                TestBackend.waitFor(3_000) { shadowOf(activity).peekNextStartedActivity() != null }
                var title = activity.javaClass.simpleName
                if (activity is MainActivity) {
                    // The start tab fills from the backend once its loading text has gone.
                    val loading = activity.getString(R.string.menu_loading)
                    TestBackend.waitFor(10_000) { TestBackend.screenText(activity).let { t -> t.size > 4 && t.none { it.contains(loading) } } }
                    title += " (start tab: ${activity.supportFragmentManager.findFragmentById(R.id.mainFrameLayout)?.javaClass?.simpleName})"
                }
                TestBackend.waitFor(1_000) { false }
                println("== $title")
                TestBackend.screenText(activity).distinct().forEach { println("   $it") }
                next = shadowOf(activity).nextStartedActivity
            }
            intent = next
        }
        TestBackend.server.stop()
    }
}
