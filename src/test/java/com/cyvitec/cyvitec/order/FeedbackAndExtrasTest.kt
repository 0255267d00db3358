/*
 * Exercises smaller order-area features: the feedback cards at the end of a menu, a five-star
 * sheet opened from a stored deep link, the add-on menu, a tutorial screen and the air-fry basket
 * banner. Menu screens, Compose node lookups and taps go through the OrderTestSetup helpers, and
 * each test waits with shows before it taps.
 */
package com.cyvitec.cyvitec.order

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailActivity
import com.cyvitec.cyvitec.order.OrderTestSetup.clickablesNear
import com.cyvitec.cyvitec.order.OrderTestSetup.menu
import com.cyvitec.cyvitec.order.OrderTestSetup.node
import com.cyvitec.cyvitec.order.OrderTestSetup.shows
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.OrderTestSetup.tap
import com.cyvitec.cyvitec.recipes.user.UserRecipeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class FeedbackAndExtrasTest {

    @Test
    fun menuFeedbackCardSubmitsARating() {
        subscriber()
        menu { a ->
            OrderTestSetup.scrollToEnd(a)
            assertTrue(shows(a, "How much do you agree with this statement?"))
            // Taps the answer whose text is this emoji.
            assertTrue(tap(a, "😍"))
            assertTrue(tap(a, "Submit"))
            assertTrue(shows(a, "Thanks for your feedback!"))
        }
        // The menu's own card: its lowest answer can be sent too.
        menu(1002, "Miso Glazed Cod") { a ->
            OrderTestSetup.scrollToEnd(a)
            assertTrue(shows(a, "How's this menu?"))
            assertTrue(tap(a, "Not for me"))
            // An answer is chosen, so Send is enabled.
            assertTrue(waitFor { generateSequence(node(a, "Send")) { it.parent }.toList().let { it.isNotEmpty() && it.none { n -> SemanticsProperties.Disabled in n.config } } })
            assertTrue(tap(a, "Send"))
            assertTrue(shows(a, "Thanks for your feedback!"))
        }
    }

    @Test
    fun fiveStarRatingSheetFromADeepLink() {
        TestBackend.signIn()
        // A starRatingPrompt link with id, title, subtitle and table parameters is stored under
        // the deepLink key before MainActivity is launched.
        PreferenceManager.getDefaultSharedPreferences(TestBackend.context).edit()
            .putString("deepLink", Uri.parse("https://app.example/starRatingPrompt").buildUpon().appendQueryParameter("id", "p1")
                .appendQueryParameter("title", "Rate your last box").appendQueryParameter("subtitle", "How was it?")
                .appendQueryParameter("table", "tblMarket").build().toString()).commit()
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                assertTrue(shows(a, "Rate your last box"))
                // Clickable nodes near the title; the fifth one is taken as the five-star choice.
                val stars = clickablesNear(a, "Rate your last box", 5)
                assertTrue(stars.size >= 5)
                // Invokes the node's OnClick semantics action directly instead of going through
                // the tap helper.
                stars[4].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
                assertTrue(tap(a, "Submit"))
                assertTrue(shows(a, "Thanks for your feedback!"))
            }
        }
    }

    @Test
    fun addOnsMenuListsTheListings() {
        subscriber()
        menu { a ->
            // the step dev builds take after the menu (OrderActivity.completeButtonNavigation)
            a.supportFragmentManager.findFragmentById(R.id.orderNavContainer)!!.findNavController()
                .navigate(OrderFragmentDirections.actionOrderFragmentToAddOnMenuFragment(1001))
            // the listings of the add-on menu, with prices and a sold-out one
            assertTrue(shows(a, "Garlic Bread") && shows(a, "\$4.99") && shows(a, "Sold out"))
        }
    }

    @Test
    fun tutorialScreenShowsItsPages() {
        // Only points the app at the backend, with no sign-in before the tutorial opens.
        TestBackend.pointApp()
        ActivityScenario.launch<TutorialDetailActivity>(
            TutorialDetailActivity.tutorialDetailStartIntent(TestBackend.context, "basketvala_oven_setup")
        ).use { s ->
            s.onActivity { a ->
                assertTrue(shows(a, "Unpack your oven"))
                assertTrue(shows(a, "Remove the tape and the tray."))
            }
        }
    }

    @Test
    fun airFryBasketBannerOpensTheTutorial() {
        subscriber()
        // The air-fry tag flag is set to true, which is the case the banner check below relies on.
        ActivityScenario.launch<UserRecipeActivity>(
            UserRecipeActivity.newRecipeStartIntent(TestBackend.context, containsAirFryCompatibleTag = true, barcode = "133A254|101|00000001")
        ).use { s ->
            s.onActivity { a ->
                assertTrue(shows(a, "Use the basket for crispier results"))
                assertTrue(tap(a, "Learn more"))
                // Nullable, so the class name check fails rather than throws when nothing was
                // started.
                val next = shadowOf(a).nextStartedActivity
                assertEquals(TutorialDetailActivity::class.java.name, next?.component?.className)
            }
        }
    }
}
