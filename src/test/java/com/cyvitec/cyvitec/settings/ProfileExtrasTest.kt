/*
 * Covers the profile side screens: notification settings, the referral share, the QA tools and the
 * environment switch. Each test signs in, launches one activity and drives it by visible text or
 * list items. It then checks the stored preferences, the backend user, the push messaging SDK
 * state or the intent the screen started. The environment test installs a security manager around
 * the switch so that the process exit becomes an exception it can record, and it removes the
 * manager in finally.
 */
package com.cyvitec.cyvitec.settings

import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.BlinkupActivity
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsKit.api
import com.cyvitec.cyvitec.settings.SettingsKit.clickText
import com.cyvitec.cyvitec.settings.SettingsKit.userId
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.notifications.NotificationsActivity
import com.cyvitec.cyvitec.settings.qamode.EnvironmentSwitchActivity
import com.cyvitec.cyvitec.settings.qamode.QAModeActivity
import com.cyvitec.cyvitec.settings.referrals.SettingsReferralActivity
import com.iterable.iterableapi.IterableApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Notifications, refer a friend and QA mode (push tokens, meal viewer, QR pairing, environment switch). */
@RunWith(AndroidJUnit4::class)
class ProfileExtrasTest {
    @Test
    fun notificationToggleIsStoredAndSentToIterable() {
        SettingsKit.signIn()
        ActivityScenario.launch<NotificationsActivity>(Intent(context, NotificationsActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.notification_cook_complete_setting)) })
                assertTrue(clickText(a) { it == a.getString(R.string.notification_cook_complete_setting) })
                // Waits out 500 ms so that the toggle's changes are in place before the preference
                // and the SDK are read.
                waitFor(500) { false }
                // A fresh CyvitecPreferences over the default preferences reads what the toggle
                // stored. The message type must be disabled there and must also be the only
                // unsubscribed id held by IterableApi.
                assertFalse(CyvitecPreferences(PreferenceManager.getDefaultSharedPreferences(context), com.cyvitec.cyvitec.core.utils.TimeUtilImpl())
                    .isIterableMessageTypeEnabled(76393))
                assertEquals(listOf(76393), IterableApi.getInstance().unsubscribedMessageTypeIds)
            }
        }
    }

    @Test
    fun referralRowSharesTextWithCode() {
        // The id is kept because the referral code in the shared text is built from it.
        val id = SettingsKit.signIn()
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.listItems(a).any { it is SettingsItem.Referral } })
                SettingsKit.clickItem(a) { it is SettingsItem.Referral }
                val next = waitNext(a)!!
                assertEquals(SettingsReferralActivity::class.java.name, next.component?.className)
                // The captured intent is launched as its own scenario inside the settings one, so
                // both activities exist while the share is checked.
                ActivityScenario.launch<SettingsReferralActivity>(next).use { r ->
                    r.onActivity { ra ->
                        waitFor(500) { false }
                        TestBackend.click(ra, ra.getString(R.string.share_code))
                        val share = waitNext(ra)!!
                        assertEquals(Intent.ACTION_SEND, share.action)
                        // The shared text must end with the referral path whose code is FRIEND
                        // followed by the user id.
                        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/referral/FRIEND$id"))
                    }
                }
            }
        }
    }

    @Test
    fun qaModePushTokensMealViewerAndQrPairing() {
        SettingsKit.signIn()
        // Registers one FCM token under device-1, so the push tokens screen has a row to show and
        // delete.
        api("PUT", "v0/users/$userId/push_tokens", """{"token_type":"fcm","push_tokens":{"device-1":"tok-abc"}}""")
        ActivityScenario.launch<QAModeActivity>(Intent(context, QAModeActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.push_tokens)) })
                clickText(a) { it == a.getString(R.string.qr_blinkup) }
                // QR pairing only has to request BlinkupActivity; the intent is consumed and the
                // QA screen stays in front.
                assertEquals(BlinkupActivity::class.java.name, waitNext(a)?.component?.className)
                clickText(a) { it == a.getString(R.string.push_tokens) }
                assertTrue(waitFor { SettingsKit.shows(a, "tok-abc") })
                TestBackend.click(a, "Delete")
                assertTrue(waitFor { !SettingsKit.shows(a, "tok-abc") })
                // The deletion is also checked on the backend user, whose fcmTokens must no longer
                // hold device-1.
                assertFalse(SettingsKit.user().getAsJsonObject("info").getAsJsonObject("fcmTokens").has("device-1"))
                // Back leaves the token list for the QA menu, where the meal lookup row is then
                // polled until it can be clicked.
                a.onBackPressedDispatcher.onBackPressed()
                assertTrue(waitFor { clickText(a) { it == a.getString(R.string.lookup_meal) } })
                // Types the meal number into the field labelled with that string, and the 300 ms
                // wait lets the entry settle before View meal is pressed.
                assertTrue(waitFor { TestBackend.type(a, a.getString(R.string.meal_number), "101") })
                waitFor(300) { false }
                clickText(a) { it == a.getString(R.string.view_meal) }
                val meal = waitNext(a)!!
                assertEquals(MealDetailActivity::class.java.name, meal.component?.className)
            }
        }
    }

    @Test
    fun environmentSwitchWipesDataAndWritesDevUrls() {
        SettingsKit.signIn()
        ActivityScenario.launch<EnvironmentSwitchActivity>(Intent(context, EnvironmentSwitchActivity::class.java)).use { s ->
            s.onActivity { a ->
                clickText(a) { it == "Dev" }
                // The switch ends the process (exitProcess); a security manager turns that exit into an exception here.
                val exits = mutableListOf<Int>()
                // checkPermission is overridden empty so that installing the manager refuses
                // nothing else. checkExit records the status before it throws.
                System.setSecurityManager(object : SecurityManager() {
                    override fun checkPermission(perm: java.security.Permission?) {}
                    override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
                })
                try {
                    clickText(a) { it == "Switch" }
                    // The exception from checkExit may surface here and is swallowed. finally
                    // removes the manager in every case, so later code runs without it.
                    waitFor { exits.isNotEmpty() }
                } catch (e: Exception) {
                } finally {
                    System.setSecurityManager(null)
                }
                // Exactly one exit, with status 0, must have been requested.
                assertEquals(listOf(0), exits)
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // After the switch, the v1 URL preference must hold the dev address and the JWT
                // token must be cleared.
                assertEquals("https://api.dev.appsite.example/v1/", prefs.getString(CyvitecPreferences.v1UrlPref, null))
                assertEquals(null, prefs.getString(CyvitecPreferences.jwtTokenPref, null))
            }
        }
    }
}
