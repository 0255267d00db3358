/*
 * Launches single screens under Robolectric against the TestBackend server and checks what each
 * leaves behind: the URL and cookie a web page loads with, a meal review posted or refused, the
 * user and oven that the splash start stores, and what logout clears. Views are found by walking
 * the view tree from a root, matching by type and optionally by text. Settings rows are matched by
 * the joined text of each row view. Checks made after a scenario closes read shared preferences or
 * query the backend through api, so they see what the screen persisted rather than what it showed.
 */
package com.cyvitec.cyvitec.core

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.chip.Chip
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.MealReviewActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.compose.webview.CyvitecWebViewActivity
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.settings.SettingsFragment
import com.cyvitec.cyvitec.start.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ScreensTest {

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(TestBackend.context)

    /**
     * Reified overload: find<WebView>(root) passes WebView's class, and the default empty text
     * means a match on type alone.
     */
    private inline fun <reified T : View> find(root: View, text: String = ""): T? = find(root, T::class.java, text)

    /**
     * Depth-first and pre-order: the root is tested before its children, and the first match in
     * child order wins. A non-empty text only matches TextViews whose text contains it, so
     * find<Chip>(root, "Spicier") returns the first Chip whose label includes Spicier, and a
     * non-TextView type given a text never matches. The result is null when nothing in the subtree
     * matches.
     */
    private fun <T : View> find(root: View, type: Class<T>, text: String): T? =
        if (type.isInstance(root) && (text.isEmpty() || (root as? TextView)?.text?.contains(text) == true)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, text) } }

    @Test
    fun webPageLoadsWithoutHeaderNavAndCarriesTheTokenCookie() {
        TestBackend.signIn()
        // Read before launching, so the cookie can be compared against the exact token that signIn
        // stored.
        val jwt = prefs.getString(CyvitecPreferences.jwtTokenPref, null)
        ActivityScenario.launch<CyvitecWebViewActivity>(CyvitecWebViewActivity.startIntent(TestBackend.context, "https://help.example/faq")).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { find<WebView>(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null })
                // The screen loads the given page with withoutHeaderNav appended as a query.
                assertEquals("https://help.example/faq?withoutHeaderNav", shadowOf(find<WebView>(a.window.decorView)).lastLoadedUrl)
                // The cookie is looked up for the loaded URL and must equal exactly token=
                // followed by the JWT.
                assertEquals("token=$jwt", CookieManager.getInstance().getCookie("https://help.example/faq?withoutHeaderNav"))
            }
        }
        // Without a page to show the screen closes.
        ActivityScenario.launch<CyvitecWebViewActivity>(Intent(TestBackend.context, CyvitecWebViewActivity::class.java)).use { s ->
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, s.state)
        }
    }

    @Test
    fun mealReviewPostsACheckedChipReviewForTheMeal() {
        val userId = TestBackend.signIn()
        ActivityScenario.launch<MealReviewActivity>(MealReviewActivity.startIntent(TestBackend.context, 101)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { TestBackend.screenText(a).contains("Spicier") })
                TestBackend.click(a, "Spicier") // a chip has no click listener, so click() answers false
                // Whatever click() answered, the tap must leave the chip checked.
                assertTrue(find<Chip>(a.window.decorView, "Spicier")!!.isChecked)
                assertTrue(TestBackend.click(a, "Submit"))
                // Submitting finishes the activity once the post succeeds.
                assertTrue(waitFor { a.isFinishing })
            }
        }
        // After the screen closes, the backend must hold exactly one review, for the meal id 101
        // passed to startIntent.
        val reviews = api("GET", "v1/users/$userId/cookableReviewSummaries").asJsonObject
        assertEquals(1, reviews["totalCount"].asInt)
        assertEquals(101, reviews["reviews"].asJsonArray[0].asJsonObject["mealId"].asInt)
    }

    @Test
    fun failedReviewSubmitShowsTheErrorAndStays() {
        val userId = TestBackend.signIn()
        ActivityScenario.launch<MealReviewActivity>(MealReviewActivity.startIntent(TestBackend.context, 101)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { TestBackend.screenText(a).contains("Submit") })
                // Only the next matching request fails, so the review post gets a 500.
                TestBackend.server.failNext("POST v1/cookablereviews", 500, "ServerError")
                assertTrue(TestBackend.click(a, "Submit"))
                assertTrue(waitFor { ShadowDialog.getLatestDialog()?.let { TestBackend.dialogTexts(it).any { t -> t.contains("could not submit your review") } } == true })
                // After the error dialog the screen stays open.
                assertFalse(a.isFinishing)
            }
        }
        // The failed post stored nothing.
        assertEquals(0, api("GET", "v1/users/$userId/cookableReviewSummaries").asJsonObject["totalCount"].asInt)
    }

    @Test
    fun startLoadsUserAndOvenIntoSettings() {
        val userId = TestBackend.signIn()
        addOven(userId)
        ActivityScenario.launch(SplashActivity::class.java).use { s ->
            s.onActivity { splash ->
                assertTrue(waitFor { shadowOf(splash).peekNextStartedActivity() != null })
                assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
            }
        }
        // The splash run stored the oven id, the oven name and the customer id that the backend
        // has for this user.
        assertEquals("dev$userId", prefs.getString(CyvitecPreferences.ovenIdPref, null))
        assertEquals("Kitchen", prefs.getString(CyvitecPreferences.ovenNamePref, null))
        assertEquals("cus_$userId", prefs.getString(CyvitecPreferences.customerIdPref, null))
    }

    @Test
    fun logoutUnregistersPushTokenClearsSessionAndKeepsServers() {
        val userId = TestBackend.signIn()
        // The token is seeded both in preferences and on the backend, so logout has a registered
        // token to remove.
        prefs.edit().putString(CyvitecPreferences.pushTokenPref, "fcm-token-2").commit()
        api("PUT", "v0/users/$userId/push_tokens", """{"push_tokens":{"phone":"fcm-token-2"}}""")
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(TestBackend.context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { (a.supportFragmentManager.findFragmentById(R.id.mainFrameLayout) as? SettingsFragment)?.view != null })
                // The first ListView under the fragment container holds the settings rows.
                val list = find<ListView>(a.findViewById(R.id.mainFrameLayout)!!)!!
                // Rows are built through the adapter rather than read off the screen. They are
                // matched by their joined text, since a row can be a view group.
                assertTrue(waitFor { (0 until list.count).any { textOf(list.adapter.getView(it, null, list)).contains("Log out") } })
                val row = (0 until list.count).first { textOf(list.adapter.getView(it, null, list)).contains("Log out") }
                // performItemClick passes the row view, position and id as a tap on the list
                // would.
                list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
                // Logout asks for confirmation; the latest dialog is that prompt, and its positive
                // button confirms.
                val confirm = ShadowDialog.getLatestDialog() as AlertDialog
                confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
                assertEquals(SplashActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
        assertNull(prefs.getString(CyvitecPreferences.jwtTokenPref, null))
        // The server URL setting survives logout while the session token is gone.
        assertNotNull(prefs.getString(CyvitecPreferences.v1UrlPref, null))
        // The second part of the pair from api is the response body, which must no longer list the
        // token.
        assertFalse(TestBackend.api(userId, "GET", "v1/users/$userId").second.contains("fcm-token-2"))
    }

    /**
     * Joins the text of every TextView in the subtree with spaces, depth-first; any other leaf
     * gives an empty string. A row holding an icon and the label Log out reads as " Log out" and
     * so still contains the label.
     */
    private fun textOf(v: View): String =
        if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { textOf(g.getChildAt(it)) } } ?: ""
}
