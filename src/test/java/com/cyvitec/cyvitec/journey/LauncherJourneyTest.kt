/*
 * Walks the app from its launch screen as a user would. Each test launches one activity, reads the
 * intent that activity starts next through Journey.next, and launches that intent itself. The
 * tests cover logging in with a fresh account, a stored session opening MainActivity and its four
 * tabs, and links given to SplashActivity being forwarded through MainActivity to a meal detail or
 * promo screen. The class runs on a 400 by 3000 dp screen.
 */
package com.cyvitec.cyvitec.journey

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.journey.Journey.next
import com.cyvitec.cyvitec.journey.Journey.on
import com.cyvitec.cyvitec.journey.Journey.shows
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity
import com.cyvitec.cyvitec.start.StartUi
import com.cyvitec.cyvitec.start.splash.SplashActivity
import com.cyvitec.cyvitec.start.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app from its launcher, screen after screen as a user goes, against the backend replacement. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class LauncherJourneyTest {

    /**
     * The link, when given, becomes the intent data; null leaves the intent without data.
     */
    private fun splash(link: String? = null) = Intent(TestBackend.context, SplashActivity::class.java).setData(link?.let(Uri::parse))

    @Test
    fun withoutAccountSplashWelcomeAndLogInReachTheHomeTab() {
        // Points the app at the backend without signing in, so SplashActivity finds no session.
        TestBackend.pointApp()
        val email = "journey${System.nanoTime()}@example.com"
        TestBackend.server.createAccount(email, "secret123", "Casey")
        // lateinit lets the intent be captured inside the launch block and used after the scenario
        // has closed.
        lateinit var welcome: Intent
        on<SplashActivity>(splash()) { welcome = next(it) }
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        lateinit var main: Intent
        on<WelcomeActivity>(welcome) { a ->
            shows(a, "Sign up here")
            assertTrue(StartUi.type(a, "Email", email) && StartUi.type(a, "Password", "secret123"))
            // The condition is never true, so this call only lets time pass before the tap.
            waitFor(200) { false }
            assertTrue(StartUi.tap(a, "Log in"))
            main = next(a)
        }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // No plan and no oven yet: the order tab offers oven setup and previews the backend's next menu.
        on<MainActivity>(main) { a -> shows(a, "Connect to Oven", "Our current menu") }
    }

    @Test
    fun withStoredTokenSplashOpensMainWhoseFourTabsShowTheBackendsContent() {
        val email = "tabs${System.nanoTime()}@example.com"
        // Signs in and sets up a paying plan, so the splash finds a stored session.
        Journey.subscriber(email)
        shadowOf(TestBackend.context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        lateinit var main: Intent
        on<SplashActivity>(splash()) { main = next(it) }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        on<MainActivity>(main) { a ->
            fun tab(id: Int) = a.viewBinding.bottomNavigation.findViewById<View>(id).performClick()
            shows(a, "Next up", "0/4 Selected", "Upcoming")                 // order tab: the plan's term statuses
            tab(R.id.fragment_cooking)
            shows(a, "Weeknight dinners", "roasted vegetables", "Vegetables")  // chef recipes and their tags (CDN)
            tab(R.id.fragment_settings)
            shows(a, email)                                                   // the user record
            tab(R.id.fragment_support)
            shows(a, "Frequently asked questions", "Delivery questions")      // the support tab's sections (CDN)
        }
    }

    @Test
    fun linksOpenedFromTheLauncherReachMealDetailAndPromoScreens() {
        Journey.subscriber()
        // Two hops: SplashActivity forwards to MainActivity, which then starts the screen the link
        // names; that second intent is returned.
        fun follow(link: String): Intent {
            lateinit var main: Intent
            on<SplashActivity>(splash(link)) { main = next(it) }
            assertEquals(MainActivity::class.java.name, main.component?.className)
            lateinit var target: Intent
            on<MainActivity>(main) { target = next(it) }
            return target
        }
        // A meal link: the detail screen must show the meal's name and description from the
        // backend.
        val meal = follow("https://m.meal-links.example/m/103")
        assertEquals(MealDetailActivity::class.java.name, meal.component?.className)
        on<MealDetailActivity>(meal) { a -> shows(a, "Steak Frites", "with herb butter and crispy fries") }
        // A redeem link opens the promo screen, which is recognised by its coupon button.
        val promo = follow("https://app.example/redeem/SPRING")
        assertEquals(SubscriptionApplyPromoActivity::class.java.name, promo.component?.className)
        on<SubscriptionApplyPromoActivity>(promo) { a -> assertNotNull(a.findViewById<View>(R.id.couponCodeButton)) }
    }
}
