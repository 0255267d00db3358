/*
 * Robolectric tests of the splash screen's routing and start-up work. splash() launches
 * SplashActivity with a given intent, waits until it has started another activity, asserts that no
 * forced update was raised and returns that activity's class name. Each test then checks one
 * outcome: token refresh, the welcome fallback, a kept deep link, a fetched push payload, queued
 * periodic CDN work or the support SDK set-up. The forced-update test instead builds the activity
 * by hand, with a fake update manager injected and a second CDN serving a raised minimum version.
 */
package com.cyvitec.cyvitec.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.auth0.android.jwt.JWT
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.db.getRoomDb
import com.cyvitec.cyvitec.start.splash.SplashActivity
import com.cyvitec.cyvitec.start.splash.WorkHelper
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import zendesk.core.AnonymousIdentity

@RunWith(AndroidJUnit4::class)
class SplashTest {
    private val context get() = TestBackend.context

    /** Launches the splash as the launcher (or a push / link) does and returns the screen it opens. */
    private fun splash(intent: Intent = Intent(context, SplashActivity::class.java)): String? {
        // onActivity runs its block within the launch scope, so the class name is carried out in a
        // local and returned after use has closed the scenario.
        var next: String? = null
        ActivityScenario.launch<SplashActivity>(intent).use { scenario ->
            scenario.onActivity { splash ->
                assertTrue(TestBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null })
                // The app's own version (the manifest's) is above the config's minimum: no forced update.
                assertFalse(splash.splashViewModel.forceUpdate)
                next = shadowOf(splash).nextStartedActivity.component?.className
            }
        }
        return next
    }

    /**
     * commit writes synchronously, so the token is in place before the splash reads it.
     */
    private fun storeToken(token: String) =
        StartUi.prefs().edit().putString(CyvitecPreferences.jwtTokenPref, token).commit()

    @Test
    fun expiredTokenIsRefreshedAndOpensMain() {
        val userId = TestBackend.signIn()
        // Issued by the test server with a time 60 seconds in the past, in seconds since the
        // epoch, so the splash has to refresh it.
        val expired = TestBackend.server.issueToken(userId, System.currentTimeMillis() / 1000 - 60)
        storeToken(expired)
        assertEquals(MainActivity::class.java.name, splash())
        val stored = StartUi.prefs().getString(CyvitecPreferences.jwtTokenPref, null)!!
        // The refresh must replace the stored token. isExpired(0) then checks the new token with
        // no leeway.
        assertNotEquals(expired, stored)
        assertFalse(JWT(stored).isExpired(0))
    }

    @Test
    fun refusedRefreshOpensWelcome() {
        val userId = TestBackend.signIn()
        // An expired token whose signature the backend does not accept: the refresh is refused.
        storeToken(TestBackend.server.issueToken(userId, System.currentTimeMillis() / 1000 - 60).dropLast(2) + "xx")
        // The altered signature still decodes but fails verification. The backend's
        // getTokenUpdated answers 401 when verification yields no claims, and the splash falls
        // back to Welcome.
        assertEquals(WelcomeActivity::class.java.name, splash())
    }

    @Test
    fun configAboveAppVersionForcesUpdateAndDecliningEndsTheApp() {
        TestBackend.pointApp()
        // Walks up from the working directory to the first parent holding stubs/backend/data, so
        // the test finds the stub data wherever it runs from.
        val data = generateSequence(Paths.get("").toAbsolutePath()) { it.parent }
            .map { it.resolve("stubs/backend/data") }.first { Files.isDirectory(it) }
        val config = Files.readString(data.resolve("cdn/mapp/configuration.json"))
            .replace(Regex("\"min_android_version\": *\\d+"), "\"min_android_version\": 1000000")
        val cdn = StartUi.cdnWith("mapp/configuration.json" to config)
        try {
            val store = FakeAppUpdateManager(context).apply { setUpdateAvailable(1000001, AppUpdateType.IMMEDIATE) }
            val controller = Robolectric.buildActivity(SplashActivity::class.java)
            val splash = controller.get()
            // Kotlin keeps a by-lazy property in a field suffixed $delegate. Replacing it with an
            // already initialized lazy before setup() makes the activity use the fake store, since
            // setup() runs the lifecycle that reads it.
            SplashActivity::class.java.getDeclaredField("appUpdateManager\$delegate")
                .apply { isAccessible = true }.set(splash, lazyOf(store))
            controller.setup()
            assertTrue(TestBackend.waitFor { store.isImmediateFlowVisible })
            // While the update flow shows, the splash must not have moved on to another screen.
            assertNull(shadowOf(splash).peekNextStartedActivity())
            store.userRejectsUpdate()
            // Delivers a cancelled result for the update request code. The splash must then finish
            // without opening any screen.
            shadowOf(splash).callOnActivityResult(SplashActivity.updateRequest, Activity.RESULT_CANCELED, null)
            assertTrue(splash.isFinishing)
            assertNull(shadowOf(splash).peekNextStartedActivity())
        } finally {
            // Stopped in finally so the second server does not outlive a failing test.
            cdn.stop()
        }
    }

    @Test
    fun deepLinkIsKeptForTheApp() {
        TestBackend.pointApp()
        val link = Uri.parse("https://app.example/meals/42")
        // There is no sign-in here, so the splash goes to Welcome. The link must still be saved
        // under the deep-link preference.
        assertEquals(WelcomeActivity::class.java.name, splash(Intent(Intent.ACTION_VIEW, link, context, SplashActivity::class.java)))
        assertEquals(link.toString(), StartUi.prefs().getString(CyvitecPreferences.deepLinkPref, null))
    }

    @Test
    fun validTokenOpensMainAndTappedPushFetchesItsPayload() {
        TestBackend.signIn()
        assertEquals(MainActivity::class.java.name, splash(Intent(context, SplashActivity::class.java).putExtra("payloadID", "welcome")))
        val db = getRoomDb(context)
        // The payload arrives after main is opened, so the latest stored push is polled. The Room
        // queries run on the IO dispatcher rather than on the test's own thread.
        assertTrue(TestBackend.waitFor { runBlocking(Dispatchers.IO) { db.leveratorDao().getLatestLeveratorPush() } != null })
        val push = runBlocking(Dispatchers.IO) { db.leveratorDao().getLatestLeveratorPush() }!!
        assertEquals("Welcome", push.title)
        assertEquals("Pick your meals for next week.", push.body)
        db.close()
    }

    @Test
    fun periodicCdnWorkIsQueued() {
        TestBackend.pointApp()
        splash()
        // single() requires exactly one entry under that unique name. The expected interval of 3
        // days is 259,200,000 ms.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WorkHelper.cdnPeriodicWorkId).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(WorkHelper.cdnWorkTag in work.tags)
        assertEquals(NetworkType.UNMETERED, work.constraints.requiredNetworkType)
        assertTrue(work.constraints.requiresBatteryNotLow())
        assertEquals(TimeUnit.DAYS.toMillis(3), work.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun supportSdkIsSetUpWithAnAnonymousUser() {
        // Clears the Support singleton's core field first, so the checks below pass only if this
        // launch set the SDK up again.
        zendesk.support.Support::class.java.getDeclaredField("core").apply { isAccessible = true }.set(zendesk.support.Support.INSTANCE, null)
        TestBackend.pointApp()
        splash()
        val core = zendesk.core.Zendesk.INSTANCE
        // The support SDK must hold the same core instance, with an anonymous identity and with
        // the app id and channel key from resources.
        assertSame(core, zendesk.support.Support.INSTANCE.core)
        assertTrue(core.identity is AnonymousIdentity)
        assertEquals(context.getString(R.string.ZENDESK_APP_ID), core.appId)
        assertEquals(context.getString(R.string.ZENDESK_CHANNEL_KEY), zendesk.android.Zendesk.instance.channelKey)
    }
}
