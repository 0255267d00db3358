/*
 * Robolectric UI tests of the welcome screen's log-in, sign-up and password-reset flows, driven
 * through Compose semantics against the shared test backend. Each test first calls
 * TestBackend.pointApp, then launches WelcomeActivity through welcome(), which waits for the
 * sign-up link before handing over the activity. The tests then type and tap by visible label
 * through StartUi. They read outcomes from three places: the next activity Robolectric recorded as
 * started, the app's default shared preferences, and the user record the backend holds. Emails get
 * a System.nanoTime suffix, so tests on the same server do not meet each other's data.
 */
package com.cyvitec.cyvitec.start

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.InputDevice
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.auth0.android.jwt.JWT
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.compose.webview.CyvitecWebViewActivity
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
class LoginTest {
    /**
     * A getter rather than a stored value, so each use reads the server TestBackend holds at that
     * moment.
     */
    private val server get() = TestBackend.server

    /**
     * Runs block inside onActivity once the log-in form shows its sign-up link. Through use, the
     * scenario is closed afterwards even when an assertion in block fails.
     */
    private fun welcome(block: (WelcomeActivity) -> Unit) {
        ActivityScenario.launch(WelcomeActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(waitFor { StartUi.sees(activity, "Sign up here") })
                block(activity)
            }
        }
    }

    private fun account(): String = "cook${System.nanoTime()}@example.com".also { server.createAccount(it, "secret123", "Casey") }

    private fun logIn(activity: WelcomeActivity, email: String, password: String) {
        assertTrue(StartUi.type(activity, "Email", email))
        assertTrue(StartUi.type(activity, "Password", password))
        // The condition never holds, so this only waits out the 200 limit. Like shown(), it gives
        // the typed values time to settle before Log in is tapped.
        waitFor(200) { false }
        // StartUi.tap compares the trimmed label as a whole, so this hits the Log in button and
        // not a text that merely contains those words.
        assertTrue(StartUi.tap(activity, "Log in"))
    }

    private fun opened(activity: WelcomeActivity): String? {
        // peekNextStartedActivity leaves the recorded intent in place, so the wait does not
        // consume it. nextStartedActivity below removes it, and the result is null when the intent
        // names no component.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    /**
     * StartUi.sees matches substrings of any shown text or content description, dialogs included,
     * so the message need not be the whole dialog text.
     */
    private fun dialogSays(activity: WelcomeActivity, text: String) = waitFor { StartUi.sees(activity, text) }

    /** A device that already holds its FCM registration token (kept in the messaging library's own token store). */
    private fun deviceHasPushToken(token: String) {
        val context = TestBackend.context
        // Reaches the messaging library's private static getStore and its store's saveToken by
        // reflection. If the library renames either or changes its parameters, getDeclaredMethod
        // throws NoSuchMethodException before the app starts.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, context)!!
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", context.getString(R.string.gcm_defaultSenderId), token, version)
    }

    @Test
    fun welcomeShowsLoginAndSwitchesToSignUpAndBack() {
        TestBackend.pointApp()
        welcome { activity ->
            assertTrue(StartUi.sees(activity, "Email") && StartUi.sees(activity, "Password"))
            // tap needs the link's full text, since it compares whole labels. The wait then
            // requires both that the sign-up field appears and that the link is gone.
            assertTrue(StartUi.tap(activity, "Don't have an account? Sign up here"))
            assertTrue(waitFor { StartUi.sees(activity, "First name") && !StartUi.sees(activity, "Sign up here") })
            assertTrue(StartUi.tap(activity, "Log in"))
            assertTrue(waitFor { StartUi.sees(activity, "Sign up here") && !StartUi.sees(activity, "First name") })
        }
    }

    @Test
    fun logInStoresTheUserAndOpensMain() {
        TestBackend.pointApp()
        val email = account()
        welcome { activity ->
            logIn(activity, email, "secret123")
            assertEquals(MainActivity::class.java.name, opened(activity))
            val prefs = StartUi.prefs()
            // The stored id falls back to -1 when none was saved. The JWT library only decodes the
            // stored token here, and its userId claim must equal the stored id.
            val userId = prefs.getInt(CyvitecPreferences.userIdPref, -1)
            assertEquals(userId, JWT(prefs.getString(CyvitecPreferences.jwtTokenPref, null)!!).getClaim("userId").asInt())
            // The backend's own record for that id must carry the email that logged in.
            assertEquals(email, StartUi.backendUser(userId)["info"].asJsonObject["email"].asString)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun logInUploadsTheDevicePushToken() {
        TestBackend.pointApp()
        // Planted before launch, so the login flow finds an existing token. The backend's
        // push_tokens handler files tokens under fcmTokens only when token_type is fcm, so the
        // check below covers both the value and its type.
        deviceHasPushToken("fcm-token-start-1")
        val email = account()
        welcome { activity ->
            logIn(activity, email, "secret123")
            assertEquals(MainActivity::class.java.name, opened(activity))
            val prefs = StartUi.prefs()
            val user = StartUi.backendUser(prefs.getInt(CyvitecPreferences.userIdPref, -1))
            // Exactly one stored token value is expected. The keys the app chose for it are not
            // checked.
            assertEquals(listOf("fcm-token-start-1"), user["info"].asJsonObject["fcmTokens"].asJsonObject.entrySet().map { it.value.asString })
        }
    }

    @Test
    fun logInErrorsShowTheirMessages() {
        TestBackend.pointApp()
        val email = account()
        welcome { activity ->
            logIn(activity, "nobody${System.nanoTime()}@example.com", "secret123")
            assertTrue(dialogSays(activity, "Email or password is incorrect."))
            // The dialog is dismissed before the next attempt because sees matches any shown text.
            // Otherwise the next dialogSays would pass on the old dialog.
            assertTrue(StartUi.tap(activity, "OK"))
            logIn(activity, email, "wrongpass1")
            assertTrue(dialogSays(activity, "Email or password is incorrect."))
            assertTrue(StartUi.tap(activity, "OK"))
            // Makes the next POST v0/login answer 500 with the error name UserLookupError, so even
            // correct credentials end in the lookup-error message.
            server.failNext("POST v0/login", 500, "UserLookupError")
            logIn(activity, email, "secret123")
            assertTrue(dialogSays(activity, "We could not look up your account. Please try again later."))
        }
    }

    @Test
    fun logInWithTheBackendUnreachableShowsTheGeneralError() {
        TestBackend.pointApp()
        // commit writes synchronously, so the launch below already reads this address. Port 1 on
        // the loopback address makes the request fail to connect rather than get an HTTP error
        // response. No account is needed, since nothing reaches the backend.
        StartUi.prefs().edit().putString(CyvitecPreferences.v0UrlPref, "http://127.0.0.1:1/v0/").commit()
        welcome { activity ->
            logIn(activity, "cook@example.com", "secret123")
            assertTrue(dialogSays(activity, "We could not log you in. Please try again."))
        }
    }

    @Test
    fun passwordResetConfirmsOrReportsAnError() {
        TestBackend.pointApp()
        val email = account()
        welcome { activity ->
            StartUi.type(activity, "Email", email)
            assertTrue(waitFor { StartUi.tap(activity, "Forgot Password") })
            // The backend's resetPassword handler accepts a known email. It answers 404
            // UserNotFound otherwise, which leads to the second message below.
            assertTrue(dialogSays(activity, "Check your email for a link to reset your password."))
            assertTrue(StartUi.tap(activity, "OK"))
            StartUi.type(activity, "Email", "nobody${System.nanoTime()}@example.com")
            assertTrue(waitFor { StartUi.tap(activity, "Forgot Password") })
            assertTrue(dialogSays(activity, "We could not send a reset email. Please try again."))
        }
    }

    /** Shows [text], then lets the new screen's effects run, as they do on a device before a finger can tap. */
    private fun shown(activity: WelcomeActivity, text: String) {
        assertTrue(waitFor { StartUi.sees(activity, text) })
        waitFor(200) { false }
    }

    /** Sign-up step 1 (name), then on to step 2. */
    private fun toDetails(activity: WelcomeActivity) {
        assertTrue(StartUi.tap(activity, "Don't have an account? Sign up here"))
        shown(activity, "First name")
        assertTrue(StartUi.type(activity, "First name", "Sam"))
        assertTrue(StartUi.type(activity, "Last name", "Lee"))
        assertTrue(StartUi.tap(activity, "Next"))
        // The legal text of step 2 marks that Next moved on.
        shown(activity, "Terms of Service")
    }

    /**
     * Fills both steps with password secret123 and taps Create account without waiting for the
     * outcome; each caller checks where it leads.
     */
    private fun signUp(activity: WelcomeActivity, email: String) {
        toDetails(activity)
        assertTrue(StartUi.type(activity, "Email", email))
        assertTrue(StartUi.type(activity, "Password", "secret123"))
        waitFor(200) { false }
        assertTrue(StartUi.tap(activity, "Create account"))
    }

    @Test
    fun signUpInTwoStepsCreatesTheAccountAndOpensMain() {
        TestBackend.pointApp()
        // Not created on the server first, so the app's sign-up request makes the account.
        val email = "new${System.nanoTime()}@example.com"
        welcome { activity ->
            signUp(activity, email)
            assertEquals(MainActivity::class.java.name, opened(activity))
            val prefs = StartUi.prefs()
            val user = StartUi.backendUser(prefs.getInt(CyvitecPreferences.userIdPref, -1))
            // The backend keeps the single name the app sends, which must be the first and last
            // names joined by a space.
            assertEquals("Sam Lee", user["info"].asJsonObject["name"].asString)
            assertEquals(email, user["info"].asJsonObject["email"].asString)
        }
    }

    @Test
    fun signUpWithATakenEmailOffersLogin() {
        TestBackend.pointApp()
        // account() has already registered this email, so signing up with it again must be
        // refused.
        val email = account()
        welcome { activity ->
            signUp(activity, email)
            assertTrue(dialogSays(activity, "An account with this email already exists."))
            assertTrue(StartUi.tap(activity, "Go to login"))
            // Either sign of the login form counts: Forgot Password, or the sign-up link with no
            // Last name field left.
            assertTrue(waitFor { StartUi.sees(activity, "Forgot Password") || (StartUi.sees(activity, "Sign up here") && !StartUi.sees(activity, "Last name")) })
        }
    }

    /** Taps [phrase] inside the text that shows it, as a finger on the touch screen does. */
    private fun tapPhrase(activity: WelcomeActivity, phrase: String) {
        // Searches depth first, parent before children. It returns the first node whose text
        // contains the phrase, which may be an outer node with more text around it.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains(phrase) } == true }
                ?: n.children.firstNotNullOfOrNull { find(it) }
        val layouts = mutableListOf<TextLayoutResult>()
        lateinit var node: SemanticsNode
        // GetTextLayoutResult fills layouts and returns whether it did. waitFor repeats the search
        // and this request until one succeeds, so only the first entry of layouts is used below.
        assertTrue(waitFor {
            node = StartUi.roots(activity).firstNotNullOf { find(it) }
            node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        })
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(phrase) + 1)
        // The box is relative to the text layout, so the node's window position is added to give
        // coordinates for the decor view.
        val at = node.positionInWindow + Offset(box.center.x, box.center.y)
        val finger = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
        val coords = arrayOf(MotionEvent.PointerCoords().apply { x = at.x; y = at.y; pressure = 1f; size = 1f })
        val time = SystemClock.uptimeMillis()
        // A down and an up at one point, sharing one down time, make a single tap. Each event is
        // recycled after dispatch and followed by a short pause, so the click is handled before
        // the next step.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 1, finger, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            waitFor(100) { false }
        }
    }

    // A taller screen, so the links of step 2 are in the window without scrolling; real text measuring (native
    // graphics), so a phrase has its place in the text as on a device.
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun legalLinksOpenTermsAndPrivacyPages() {
        TestBackend.pointApp()
        welcome { activity ->
            toDetails(activity)
            // Each tap must start the web-view activity with the matching page in its
            // web_view_config extra. nextStartedActivity removes the intent, so the second pass
            // sees only the second tap's intent.
            for ((phrase, url) in listOf("Terms of Service" to "https://app.example/legal/terms-of-service",
                    "Privacy Policy" to "https://app.example/legal/privacy-policy")) {
                tapPhrase(activity, phrase)
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(CyvitecWebViewActivity::class.java.name, intent.component?.className)
                // getParcelableExtra without a class argument is deprecated on newer API levels;
                // this keeps the warning off the line.
                @Suppress("DEPRECATION")
                assertEquals(url, intent.getParcelableExtra<WebViewConfig>("web_view_config")!!.url)
            }
        }
    }
}
