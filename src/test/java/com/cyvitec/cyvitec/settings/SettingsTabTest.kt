/*
 * Robolectric tests that open MainActivity directly on its settings fragment, wait for the
 * settings list to fill, and then act on it through the SettingsKit helpers. Each test signs a
 * user in first and does its checks inside onSettingsTab, which keeps the activity scenario open
 * only while the block runs. Navigation is checked by reading the next started intent with
 * waitNext, not by launching the target screen. Logout is checked against the stored token
 * preference.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsKit.clickItem
import com.cyvitec.cyvitec.settings.SettingsKit.listItems
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.account.SettingsAccountActivity
import com.cyvitec.cyvitec.start.StartUi
import com.cyvitec.cyvitec.start.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The settings tab of MainActivity: its rows, where they lead, and logout. */
@RunWith(AndroidJUnit4::class)
class SettingsTabTest {
    /**
     * Launches MainActivity with an intent that opens the settings fragment and closes the
     * scenario when the block returns. The Logout row serves as the sign that the list is built,
     * so the block never sees a partly filled list.
     */
    private fun onSettingsTab(block: (MainActivity) -> Unit) {
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(TestBackend.waitFor { listItems(a).contains(SettingsItem.Logout) })
                block(a)
            }
        }
    }

    @Test
    fun settingsTabShowsRowsAndOpensAccount() {
        // The email signed in here is the text later looked for on screen, so the two must match.
        SettingsKit.signIn("tab@example.com")
        onSettingsTab { a ->
            val items = listItems(a)
            assertTrue(items.containsAll(listOf(SettingsItem.Account, SettingsItem.MealPlan, SettingsItem.Oven,
                SettingsItem.Notifications, SettingsItem.RedeemPromo, SettingsItem.Logout)))
            // Referral is matched by type, so any referral row passes whatever it holds.
            assertTrue(items.any { it is SettingsItem.Referral })
            assertTrue(SettingsKit.shows(a, "tab@example.com"))
            assertTrue(clickItem(a) { it == SettingsItem.Account })
            // waitNext gives null when nothing was started, so a click that opened nothing fails
            // here.
            assertEquals(SettingsAccountActivity::class.java.name, waitNext(a)?.component?.className)
        }
    }

    /**
     * The 240dp-high qualifier makes the list taller than the window, so the banner row can scroll
     * away.
     */
    @Test
    @Config(qualifiers = "h240dp")
    fun ovenBannerRowScrollsOutOfView() {
        SettingsKit.signIn()
        // Serves a feature-flag file that turns the oven banner on for Android, which puts the
        // banner row first in the list. The server is stopped in finally, so a failed assertion
        // does not leave it running.
        val cdn = StartUi.cdnWith("features/feature-flags.json" to """{"featureFlags":[{"feature":"connectOvenBannerSettingsTab","platforms":{"android":true}}]}""")
        try {
            onSettingsTab { a ->
                // Scrolling the banner out of view reuses its view for the rows that come in.
                assertEquals(SettingsItem.OvenBanner, listItems(a).first())
                val list = SettingsKit.listViews(a).first()
                // Ten scrolls of half the list height each. waitFor with an always-false condition
                // works only as a 50 ms pause, giving layout time to settle after each scroll.
                repeat(10) {
                    list.scrollListBy(list.height / 2)
                    TestBackend.waitFor(50) { false }
                }
                // Confirms the banner has left the top before a recycled row is clicked.
                assertTrue(list.firstVisiblePosition > 0)
                assertTrue(clickItem(a) { it == SettingsItem.Account })
                assertEquals(SettingsAccountActivity::class.java.name, waitNext(a)?.component?.className)
            }
        } finally {
            cdn.stop()
        }
    }

    @Test
    fun logoutClearsSessionAndGoesToSplash() {
        SettingsKit.signIn()
        onSettingsTab { a ->
            clickItem(a) { it == SettingsItem.Logout }
            // The positive button confirms the logout dialog.
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            assertEquals(SplashActivity::class.java.name, waitNext(a)?.component?.className)
            // After logout the JWT preference must read back as null from the default shared
            // preferences.
            assertNull(androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(com.cyvitec.cyvitec.core.utils.CyvitecPreferences.jwtTokenPref, null))
        }
    }
}
