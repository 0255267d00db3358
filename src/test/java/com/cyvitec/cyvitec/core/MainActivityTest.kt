/*
 * Runs MainActivity under Robolectric with a signed-in test user and checks what happens at
 * startup and across the screen's life. The tests cover image-loader and logging setup, bottom-tab
 * choice from an intent extra, back navigation, the flexible in-app update prompt, the meal-plan
 * intro dialog and deep links. Deep links are read from shared preferences, where SplashActivity
 * or launchMain puts them and MainActivity clears them after acting. The update test swaps a
 * FakeAppUpdateManager into the activity before onCreate, using a Robolectric controller instead
 * of ActivityScenario. Assertions inside onActivity run on the main thread, and waitFor's Boolean
 * result is what most checks assert.
 */
package com.cyvitec.cyvitec.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.onboarding.OnboardingBottomSheet
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Page
import com.cyvitec.cyvitec.models.Tutorial
import com.cyvitec.cyvitec.order.home.HomeFragment
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.recipes.assist.CookingFragment
import com.cyvitec.cyvitec.settings.MealPlanSettingsIntroDialog
import com.cyvitec.cyvitec.settings.SettingsFragment
import com.cyvitec.cyvitec.settings.subscription.NewSubscriptionSettingsActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity
import com.cyvitec.cyvitec.start.splash.SplashActivity
import com.cyvitec.cyvitec.support.SupportFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import coil.Coil

@RunWith(AndroidJUnit4::class)
class MainActivityTest {

    /**
     * The fragment currently in the main frame is the content of the selected tab.
     */
    private fun shown(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.mainFrameLayout)

    private fun launchMain(deepLink: String? = null, intent: Intent = MainActivity.startIntent(TestBackend.context)): ActivityScenario<MainActivity> {
        // commit() writes synchronously, so the link is stored before the activity starts and
        // reads it.
        if (deepLink != null) PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit()
            .putString(CyvitecPreferences.deepLinkPref, deepLink).commit()
        return ActivityScenario.launch(intent)
    }

    @Test
    fun appStartGivesCoilTheInjectedLoaderAndLogsReachEmbraceWithTheUser() {
        // The user id is kept to check that the logged line names this user.
        val userId = TestBackend.signIn()
        val app = TestBackend.context as App
        Coil.reset() // Coil's singleton outlives one test's application under Robolectric.
        // The application's imageLoader is the exact instance Coil returns, not an equal copy.
        assertSame(app.imageLoader, Coil.imageLoader(app))
        launchMain().use { s ->
            s.onActivity {
                // The test logs only after the customer id is stored, once startup has reached
                // that point.
                assertTrue(waitFor { PreferenceManager.getDefaultSharedPreferences(app).getString(CyvitecPreferences.customerIdPref, null) != null })
                Timber.w("disk almost full")
                // ShadowLog records platform log output by tag, so the Timber warning must appear
                // under that tag with the user id added.
                assertTrue(ShadowLog.getLogsForTag("Embrace").any { it.msg.contains("disk almost full") && it.msg.contains("user=$userId") })
            }
        }
    }

    @Test
    fun tabsFollowNavExtraAndBarAndBackReturnsToOrder() {
        TestBackend.signIn()
        launchMain(intent = MainActivity.intentToStartFragment(TestBackend.context, MainActivity.cookingFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { shown(a) is CookingFragment })
                assertEquals(R.id.fragment_cooking, a.viewBinding.bottomNavigation.selectedItemId)
                a.viewBinding.bottomNavigation.findViewById<View>(R.id.fragment_settings).performClick()
                assertTrue(waitFor { shown(a) is SettingsFragment })
                a.viewBinding.bottomNavigation.findViewById<View>(R.id.fragment_support).performClick()
                assertTrue(waitFor { shown(a) is SupportFragment })
                // Support was opened after Settings, yet back leads to the order tab's
                // HomeFragment, not to Settings.
                a.onBackPressed()
                assertTrue(waitFor { shown(a) is HomeFragment })
                assertEquals(R.id.fragment_order, a.viewBinding.bottomNavigation.selectedItemId)
            }
        }
        // An unknown tab key leaves the order tab.
        launchMain(intent = MainActivity.intentToStartFragment(TestBackend.context, "nope")).use { s ->
            s.onActivity { a -> assertTrue(waitFor { shown(a) is HomeFragment }) }
        }
    }

    @Test
    fun downloadedUpdateOffersRestartThatInstalls() {
        TestBackend.signIn()
        val fake = FakeAppUpdateManager(TestBackend.context)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The lazy appUpdateManager property's delegate field is replaced by reflection before
        // setup() runs onCreate, so the activity uses the fake.
        MainActivity::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }
            .set(controller.get(), lazyOf(fake))
        val a = controller.setup().get()
        fake.setUpdateAvailable(2)
        // The flexible flow starts only when the info task delivers, which needs the main looper
        // idled on the next line.
        fake.appUpdateInfo.addOnSuccessListener { fake.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, a, 1) }
        shadowOf(Looper.getMainLooper()).idle()
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        // While downloading, the restart prompt must not be shown yet.
        assertFalse(TestBackend.screenText(a).any { it.contains("update has just been downloaded") })
        fake.downloadCompletes()
        assertTrue(waitFor { TestBackend.screenText(a).any { it.contains("update has just been downloaded") } })
        assertTrue(TestBackend.click(a, "RESTART"))
        // On the fake manager, the install splash being visible shows completeUpdate was called by
        // the RESTART action.
        assertTrue(fake.isInstallSplashScreenVisible)
        // A Robolectric controller is not closed by use{}, so its lifecycle is ended by hand.
        controller.pause().stop().destroy()
    }

    @Test
    fun mealPlanIntroShowsOnceThereArePastOrders() {
        val userId = TestBackend.signIn()
        // A payment source and an active plan are added so the only missing condition is a past
        // order.
        api("POST", "v0/users/$userId/customers/cus_$userId/sources", """{"source":"tok_4242"}""")
        api("PUT", "v1/users/$userId/subscription/active", """{"subscriptionTypeID":"plan-4"}""")
        // An active plan without past orders: no dialog.
        launchMain().use { s ->
            s.onActivity { a ->
                waitFor(2000) { ShadowDialog.getLatestDialog() is MealPlanSettingsIntroDialog }
                assertFalse(ShadowDialog.getLatestDialog() is MealPlanSettingsIntroDialog)
            }
        }
        // Distinct term ids are pulled from the JSON text of the term statuses.
        val terms = Regex("\"termID\":(\\d+)").findAll(api("GET", "v1/users/$userId/termStatuses").toString()).map { it.groupValues[1] }.toSet()
        // any() stops at the first term whose skip reply contains "ok", and the test needs at
        // least one to succeed.
        assertTrue(terms.any { api("PUT", "v0/users/$userId/subscription/skip", """{"termid":$it}""").toString().contains("ok") })
        launchMain().use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { ShadowDialog.getLatestDialog() is MealPlanSettingsIntroDialog })
                assertTrue(TestBackend.clickInDialog(ShadowDialog.getLatestDialog(), "Update your meal plan settings"))
                // The dialog's button starts the subscription settings screen.
                assertEquals(NewSubscriptionSettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun deepLinksOpenPromoMealAndRatingOnce() {
        TestBackend.signIn()
        // The launcher keeps the link; the main screen acts on it.
        ActivityScenario.launch<SplashActivity>(Intent(TestBackend.context, SplashActivity::class.java)
            .setData(Uri.parse("https://app.example/redeem/SPRING"))).use { s ->
            s.onActivity { splash -> assertTrue(waitFor { shadowOf(splash).peekNextStartedActivity() != null }) }
        }
        // No link is passed here, so MainActivity acts on the one SplashActivity stored.
        launchMain().use { s ->
            s.onActivity { a ->
                assertEquals(SubscriptionApplyPromoActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
        // Having acted on it, MainActivity leaves no link stored, so the link is used only once.
        assertNull(PreferenceManager.getDefaultSharedPreferences(TestBackend.context).getString(CyvitecPreferences.deepLinkPref, null))
        launchMain("https://m.meal-links.example/m/101").use { s ->
            s.onActivity { a ->
                assertEquals(MealDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
        // With both title and table present, the review prompt is visible and shows the decoded
        // title.
        launchMain("https://app.example/starRatingPrompt?title=How%20was%20dinner&table=reviews").use { s ->
            s.onActivity { a ->
                assertEquals(View.VISIBLE, a.viewBinding.marketplacePromptReviewCompose.visibility)
                assertTrue(waitFor { TestBackend.screenText(a).any { it.contains("How was dinner") } })
            }
        }
    }

    @Test
    fun ratingLinkWithoutTitleOrTableShowsNothing() {
        TestBackend.signIn()
        // Without the table parameter nothing is shown and no activity starts.
        launchMain("https://app.example/starRatingPrompt?title=How%20was%20dinner").use { s ->
            s.onActivity { a ->
                assertEquals(View.GONE, a.viewBinding.marketplacePromptReviewCompose.visibility)
                assertNull(shadowOf(a).nextStartedActivity)
            }
        }
    }

    @Test
    fun onboardingSheetClosesWhenTheScreenIsRecreated() {
        TestBackend.signIn()
        val tutorial = Tutorial("recreated-tour", listOf(Page("p1", 1, "Welcome aboard", null, null, null, null, null)), null)
        launchMain().use { s ->
            s.onActivity { a -> OnboardingBottomSheet(tutorial, a.cyvitecPreferences, {}).showNow(a.supportFragmentManager, "onboarding") }
            s.recreate()
            // After recreation the fragment manager holds no sheet under that tag.
            s.onActivity { a -> assertNull(a.supportFragmentManager.findFragmentByTag("onboarding")) }
        }
    }
}
