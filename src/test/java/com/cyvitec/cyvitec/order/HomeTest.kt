/*
 * Robolectric tests of the home tab in MainActivity. Each test first seeds backend state through
 * the test backend's API: a subscriber with selections or a skipped term, a plan change, or a
 * signed-in user with an oven preference and optionally a feature-flag CDN. It then runs splash()
 * so the app loads that state, and only after that launches the home tab. Assertions read the
 * tab's semantics text, tap nodes through the OrderTestSetup helpers, and check navigation through
 * Robolectric's record of the next started activity. Backend effects are polled with waitFor,
 * because the app writes them asynchronously.
 */
package com.cyvitec.cyvitec.order

import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.TestBackend.api
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.order.OrderTestSetup.select
import com.cyvitec.cyvitec.order.OrderTestSetup.shows
import com.cyvitec.cyvitec.order.OrderTestSetup.splash
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.OrderTestSetup.subscription
import com.cyvitec.cyvitec.order.OrderTestSetup.tap
import com.cyvitec.cyvitec.order.OrderTestSetup.termStatus
import com.cyvitec.cyvitec.settings.subscription.web.WebSignupActivity
import com.cyvitec.cyvitec.start.StartUi
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeTest {

    /**
     * Every call launches a fresh MainActivity and runs the block on the main thread inside
     * onActivity. Because use closes the scenario when the block returns, all taps and assertions
     * must happen inside the block.
     */
    private fun home(block: (MainActivity) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { s -> s.onActivity(block) }

    /** A plan preference on record, so the home tab skips the meal-plan-settings intro dialog (settings). */
    private fun keepPlanPrefs(u: Int) = api(u, "PUT", "v1/users/$u/subscriptionPreferences", """{"doNotReplace":false}""")

    @Test
    fun myOrdersShowsTermCardsAndPastOrders() {
        val u = subscriber()
        // With the default plan-4 from subscriber(), one selected meal in term 1001 and none in
        // the next term give the '1/4 Selected' and '0/4 Selected' cards checked below.
        select(u, 1001, 101)
        keepPlanPrefs(u)
        // splash() has to run after the seeding calls, so that the term statuses and selections it
        // loads already include the seeded state.
        splash()
        home { a ->
            assertTrue(shows(a, "Next up"))
            assertTrue(shows(a, "1/4 Selected"))
            assertTrue(shows(a, "Upcoming"))
            assertTrue(shows(a, "0/4 Selected"))
            // the order in the works is a past order: the header links to the history
            assertTrue(shows(a, "Past orders"))
            assertTrue(tap(a, "Past orders"))
            // Tapping the header does not run the history screen here. Only the intent it would
            // start is recorded and checked.
            assertEquals(OrderHistoryActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
            assertTrue(tap(a, "1/4 Selected"))
            // nextStartedActivity removes the intent it returns, so this call reads the intent
            // from the card tap rather than the one from 'Past orders'.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(OrderActivity::class.java.name, next?.component?.className)
            // A default of -1 means a missing term extra fails the assertion instead of matching a
            // real term id.
            assertEquals(1001, next!!.getIntExtra(OrderActivity.termKey, -1))
        }
    }

    @Test
    fun unskipFromHome() {
        val u = subscriber()
        // Term 1002 is skipped before splash(), so the home tab loads it as skipped and shows the
        // card with Unskip.
        api(u, "PUT", "v0/users/$u/subscription/skip", """{"termid":1002}""")
        keepPlanPrefs(u)
        splash()
        home { a ->
            assertTrue(shows(a, "Order skipped"))
            assertTrue(tap(a, "Unskip"))
            // First this polls the backend until the unskip is stored for term 1002. Then the next
            // line waits for the skipped card to leave the screen.
            assertTrue(waitFor { !termStatus(u, 1002)["isSkipped"].asBoolean })
            assertTrue(waitFor { OrderTestSetup.node(a, "Order skipped") == null })
        }
    }

    @Test
    fun permanentUpTierFromHome() {
        val u = subscriber()
        // this week's box is bigger than the plan
        assertEquals(200, api(u, "POST", "v1/users/$u/termStatus", """{"termid":1001,"subscriptionTypeID":"plan-6"}""").first)
        splash()
        home { a ->
            assertTrue(shows(a, "Want 6 meals every week?"))
            assertTrue(tap(a, "Update plan"))
            assertTrue(shows(a, "Meal plan changed"))
            assertTrue(tap(a, "Save"))
            // This polls the user's subscription on the backend until its type id becomes plan-6,
            // which shows that Save stored the plan and not only the screen state.
            assertTrue(waitFor { subscription(u)["subscriptionType"].asJsonObject["id"].asString == "plan-6" })
            assertTrue(shows(a, "Meal Plan Updated!"))
        }
    }

    @Test
    fun signUpBannerForAUserWithoutAPlan() {
        // The user is signed in without the card and plan that subscriber() adds, so this user has
        // no meal plan.
        TestBackend.signIn()
        // an oven on record: the home tab then offers the sign-up banner instead of the connect-oven one
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit().putString("ovenId", "oven-1").commit()
        splash()
        home { a ->
            assertTrue(shows(a, "Chef-made meals, cooked by your oven"))
            assertTrue(tap(a, "Sign up"))
            // This only checks that some activity was started. The web-flag variant below pins the
            // target activity and its URL.
            assertNotNull(shadowOf(a).nextStartedActivity?.component)
        }
    }

    @Test
    fun webSignUpBannerOpensTheCheckoutsSignUpPage() {
        TestBackend.signIn()
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit().putString("ovenId", "oven-1").commit()
        // The CDN serves a feature-flag file that turns webMealPlanSignup on for Android, so Sign
        // up goes to the web sign-up screen instead.
        val cdn = StartUi.cdnWith("features/feature-flags.json" to """{"featureFlags":[{"feature":"webMealPlanSignup","platforms":{"android":true}}]}""")
        try {
            splash()
            home { a ->
                assertTrue(shows(a, "Chef-made meals, cooked by your oven"))
                assertTrue(tap(a, "Sign up"))
                val next = shadowOf(a).nextStartedActivity!!
                assertEquals(WebSignupActivity::class.java.name, next.component?.className)
                // The target page arrives as the url of the WebViewConfig parcelable under the
                // web_view_config extra.
                assertEquals("https://buy.checkout.example/signup", next.getParcelableExtra<WebViewConfig>("web_view_config")!!.url)
            }
        } finally {
            // The CDN is stopped in finally, so the flag cannot carry into later tests even when
            // an assertion above fails.
            cdn.stop()
        }
    }
}
