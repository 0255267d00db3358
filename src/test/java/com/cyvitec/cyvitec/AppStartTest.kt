/*
 * Checks where SplashActivity sends the user. Each test first points the app at the test backend,
 * with or without a stored token. It then launches the splash screen, waits up to the default ten
 * seconds for it to start another activity, and asserts which activity that is.
 */
package com.cyvitec.cyvitec

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.start.splash.SplashActivity
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppStartTest {

    @Test
    fun splashWithoutTokenGoesToWelcome() {
        // pointApp stores only the backend URLs and no token, which is the signed-out case.
        TestBackend.pointApp()
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { splash ->
                assertTrue(TestBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null })
                // The wait above uses peek, which leaves the started intent in place so
                // nextStartedActivity can take it here.
                assertEquals(WelcomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun splashWithStoredTokenGoesToMain() {
        // signIn creates a backend account and stores its token and user id, as a finished login
        // would.
        TestBackend.signIn()
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { splash ->
                assertTrue(TestBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null })
                assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            }
        }
    }
}
