/*
 * Drives PushService under Robolectric with hand-built FCM messages and checks what each kind of
 * message leaves behind: a posted notification, a stored message that MainActivity shows once as a
 * dialog, an activity start or a stored push token. A last test follows the Pusher-driven oven
 * status in CookProgressFragment while a cook starts and is canceled. The push helper builds a new
 * service for every message, so anything a later check reads has to outlive that service instance.
 * Notifications are read through the shadow of the system NotificationManager, and the backend is
 * reached through TestBackend and api.
 */
package com.cyvitec.cyvitec.core

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.oven.OvenStatus
import com.cyvitec.cyvitec.oven.cook.CookProgressFragment
import com.cyvitec.cyvitec.push.PushService
import com.cyvitec.cyvitec.push.leverator.LeveratorDialog
import com.cyvitec.cyvitec.settings.subscription.DeliveryMgmtActivity
import com.cyvitec.cyvitec.start.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushTest {

    /**
     * A getter, so each read takes a fresh shadow of the notification manager from the current
     * TestBackend context instead of one captured when the test class is built.
     */
    private val notifications get() = shadowOf(TestBackend.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Creates and starts a new PushService on each call, grants POST_NOTIFICATIONS before the
     * message arrives so posting is permitted, then delivers one message whose data map is the
     * given pairs. The service is returned so a test can reach its leveratorPushRepo afterwards.
     */
    private fun push(vararg data: Pair<String, String>): PushService = Robolectric.setupService(PushService::class.java).also {
        shadowOf(TestBackend.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        it.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())
    }

    /**
     * Null when no LeveratorDialog fragment is attached; if several are, only the first is taken.
     */
    private fun leveratorDialog(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<LeveratorDialog>().firstOrNull()

    @Test
    fun leveratorPushIsNotifiedStoredShownOnceAndRoutes() {
        TestBackend.signIn()
        // The id welcome yields the Welcome title, the menu text and the button checked below.
        push("payloadID" to "welcome")
        assertTrue(waitFor { notifications.allNotifications.isNotEmpty() })
        assertEquals("Welcome", shadowOf(notifications.allNotifications.first()).contentTitle)
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { leveratorDialog(a)?.dialog?.isShowing == true })
                // Non-null here because the wait above only passes once the dialog is showing.
                val dialog = leveratorDialog(a)!!.dialog!!
                assertTrue(TestBackend.dialogTexts(dialog).contains("Pick your meals for next week."))
                assertTrue(TestBackend.clickInDialog(dialog, "See the menu"))
                // The button's route shows up as the activity MainActivity started next.
                assertEquals(DeliveryMgmtActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
        // Shown once: the stored message is gone.
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a -> assertFalse(waitFor(1500) { leveratorDialog(a) != null }) }
        }
    }

    @Test
    fun leveratorDialogClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        push("payloadID" to "welcome")
        assertTrue(waitFor { notifications.allNotifications.isNotEmpty() })
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a -> assertTrue(waitFor { leveratorDialog(a)?.dialog?.isShowing == true }) }
            // Recreation rebuilds the activity, and the check after it expects no LeveratorDialog
            // to have come back.
            s.recreate()
            s.onActivity { a -> assertNull(leveratorDialog(a)) }
        }
    }

    @Test
    fun pushesWhileLoggedOutOrForUnknownPayloadsAreDropped() {
        TestBackend.pointApp()
        // Delivered before sign-in, so it must be dropped even though the payload is known.
        val loggedOut = push("payloadID" to "welcome")
        TestBackend.signIn()
        // Signed in now, but the id matches no payload.
        val unknown = push("payloadID" to "no-such-payload")
        // Result ignored: the wait only gives a wrongly posted notification time to appear before
        // the emptiness check.
        waitFor(1500) { notifications.allNotifications.isNotEmpty() }
        assertTrue(notifications.allNotifications.isEmpty())
        // Neither push may have left a stored message.
        assertNull(runBlocking { loggedOut.leveratorPushRepo.getLatestLeveratorPush() })
        assertNull(runBlocking { unknown.leveratorPushRepo.getLatestLeveratorPush() })
    }

    @Test
    fun plainNotificationIsPostedAndRatingPromptOpensTheLauncherWithItsLink() {
        TestBackend.signIn()
        // The gcm.n. keys make RemoteMessage carry a notification part with this title and body.
        push("gcm.n.e" to "1", "gcm.n.title" to "Dinner", "gcm.n.body" to "is on its way")
        assertEquals("Dinner", shadowOf(notifications.allNotifications.single()).contentTitle)
        val link = "https://app.example/starRatingPrompt?title=Hi&table=t"
        // The service starts SplashActivity with the uri as its data; the start is read from the
        // Application's shadow because a service has no activity of its own.
        push("itbl" to "{\"starRatingPrompt\":true}", "uri" to link)
        val started = shadowOf(TestBackend.context as Application).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        assertEquals(link, started.dataString)
    }

    @Test
    fun newPushTokenIsStoredAndSentToTheBackend() {
        val userId = TestBackend.signIn()
        // Called directly on a fresh service, as FCM does when it issues a new token.
        Robolectric.setupService(PushService::class.java).onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", PreferenceManager.getDefaultSharedPreferences(TestBackend.context).getString(CyvitecPreferences.pushTokenPref, null))
        // The backend gets the token asynchronously, so the user record is polled until it
        // contains it.
        assertTrue(waitFor { api("GET", "v1/users/$userId").toString().contains("fcm-token-1") })
    }

    @Test
    fun ovenStatusFollowsPusherEventsWhenCookStartsAndIsCanceled() {
        val userId = TestBackend.signIn()
        addOven(userId)
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                val progress = CookProgressFragment()
                // commitNow attaches the fragment synchronously, so its view and status exist
                // before the waits below.
                a.supportFragmentManager.beginTransaction().add(android.R.id.content, progress).commitNow()
                // Cook starts publish "stateChanged" to the clients subscribed by then: wait for the app's subscription.
                assertTrue(waitFor(60_000) { TestBackend.server.pusherSubscribed("impPub-agent$userId") })
                api("POST", "v1/users/$userId/ovens/dev$userId/cook/start", """{"barcode":"133A254|101|00000001"}""")
                // Entering Cooking fetches the status, then the meal, and shows its name; a cancel before that ends is overwritten.
                val name = progress.requireView().findViewById<TextView>(R.id.cookableName)
                assertTrue(waitFor { progress.ovenStatus is OvenStatus.Cooking && name.text.isNotEmpty() })
                api("POST", "v0/users/$userId/ovens/dev$userId/cook/cancel", "{}")
                // After the cancel, the Pusher event must move the fragment back to Idle.
                assertTrue(waitFor { progress.ovenStatus is OvenStatus.Idle })
            }
        }
    }
}
