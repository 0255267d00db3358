/*
 * Robolectric tests of the order screen's header and of the flows it starts. These cover links to
 * week settings and sign-up, unskip and resume behind a confirmation dialog, the summary step in
 * the order navigation graph, the confirmation sheet for a full box, and growing the box when more
 * meals are added than the plan holds. Each test seeds the backend through OrderTestSetup. Where
 * the screen needs loaded selections the test runs splash(), then opens term 1001's menu and taps
 * semantics nodes. Results are checked by polling the backend with termStatus, subscription and
 * selected, and by reading the current destination of the order nav controller.
 */
package com.cyvitec.cyvitec.order

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.TestBackend.api
import com.cyvitec.cyvitec.order.OrderTestSetup.clickNear
import com.cyvitec.cyvitec.order.OrderTestSetup.menu
import com.cyvitec.cyvitec.order.OrderTestSetup.node
import com.cyvitec.cyvitec.order.OrderTestSetup.shows
import com.cyvitec.cyvitec.order.OrderTestSetup.select
import com.cyvitec.cyvitec.order.OrderTestSetup.selected
import com.cyvitec.cyvitec.order.OrderTestSetup.subscriber
import com.cyvitec.cyvitec.order.OrderTestSetup.subscription
import com.cyvitec.cyvitec.order.OrderTestSetup.tap
import com.cyvitec.cyvitec.order.OrderTestSetup.termStatus
import com.cyvitec.cyvitec.order.OrderTestSetup.waitDialog
import com.cyvitec.cyvitec.settings.confirmationdialogs.SelectionConfirmBottomSheet
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderHeaderTest {

    /**
     * The nav host is looked up in orderNavContainer, and !! fails the test if it is missing. The
     * result is null when the controller has no current destination yet, so waits on it simply
     * keep polling.
     */
    private fun destination(a: AppCompatActivity) =
        a.supportFragmentManager.findFragmentById(R.id.orderNavContainer)!!.findNavController().currentDestination?.id

    @Test
    fun skipOrAdjustOpensTheWeekSettings() {
        subscriber()
        menu { a ->
            assertTrue(tap(a, "Skip or adjust"))
            assertEquals(WeekOverWeekActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun signUpFromTheHeaderWithoutAPlan() {
        TestBackend.signIn()
        // The user is only signed in, with no subscription, so the header offers sign-up instead
        // of the plan controls.
        menu { a ->
            assertTrue(shows(a, "No meal plan"))
            assertTrue(tap(a, "Sign up"))
            assertEquals(SubscriptionIntroActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun unskipFromTheHeader() {
        val u = subscriber()
        // Term 1001 is skipped before its menu opens, so the header shows Unskip on first render.
        api(u, "PUT", "v0/users/$u/subscription/skip", """{"termid":1001}""")
        menu { a ->
            assertTrue(shows(a, "Unskip"))
            assertTrue(tap(a, "Unskip"))
            // waitDialog returns null when no dialog with that text shows up in time, so !! turns
            // a missing dialog into a test failure. The positive button confirms the action.
            waitDialog("Resume deliveries?")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(waitFor { !termStatus(u, 1001)["isSkipped"].asBoolean })
        }
    }

    @Test
    fun resumePausedPlanFromTheHeader() {
        val u = subscriber()
        // A plan paused on the backend before launch makes the header show 'Resume plan' in place
        // of the usual actions.
        assertEquals(200, api(u, "PUT", "v1/users/$u/subscription/pause", "{}").first)
        menu { a ->
            assertTrue(shows(a, "Resume plan"))
            assertTrue(tap(a, "Resume plan"))
            waitDialog("Resume deliveries?")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // This polls the backend until the subscription status reads active, which proves that
            // the dialog's confirm resumed the plan.
            assertTrue(waitFor { subscription(u)["status"].asString == "active" })
        }
    }

    @Test
    fun viewSummaryListsTheOrderAndBackReturnsToTheMenuWhileTheBoxIsNotFull() {
        val u = subscriber()
        // One meal out of plan-4's four leaves the box not full, which is the case in which Back
        // returns from the summary to the menu.
        select(u, 1001, 101)
        OrderTestSetup.splash()
        menu { a ->
            assertTrue(shows(a, "1/4 Meals"))
            assertTrue(tap(a, "VIEW SUMMARY"))
            // The destination check alone is not enough. The wait also requires the selected
            // meal's name, so the summary must have rendered its content.
            assertTrue(waitFor { destination(a) == R.id.summaryFragment && node(a, "Lemon Herb Salmon") != null })
            assertTrue(shows(a, "4 Meal Plan") && shows(a, "\$47.96"))
            // Back goes through the activity's back dispatcher, which is where the navigation
            // components register their handling.
            a.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitFor { destination(a) == R.id.orderFragment })
        }
    }

    @Test
    fun continueWithAFullBoxShowsSelectionsConfirmed() {
        val u = subscriber()
        // Four meals fill plan-4, so the header shows Continue instead of 'VIEW SUMMARY'.
        select(u, 1001, 101, 102, 103, 104)
        OrderTestSetup.splash()
        menu { a ->
            assertTrue(shows(a, "Continue"))
            assertTrue(tap(a, "Continue"))
            // The sheet must be both added and visible, not only present in the fragment manager.
            assertTrue(waitFor { a.supportFragmentManager.fragments.any { it is SelectionConfirmBottomSheet && it.isVisible } })
            assertTrue(shows(a, "My orders"))
            assertTrue(tap(a, "Order summary"))
            assertTrue(waitFor { destination(a) == R.id.summaryFragment })
        }
        // Recreated by the system, the sheet closes instead of failing to instantiate.
        ActivityScenario.launch<OrderActivity>(OrderActivity.startIntent(TestBackend.context, 1001)).use { s ->
            s.onActivity { a ->
                assertTrue(shows(a, "Continue") && tap(a, "Continue"))
                assertTrue(waitFor { a.supportFragmentManager.fragments.any { it is SelectionConfirmBottomSheet } })
            }
            // recreate destroys and rebuilds the activity the way the system does after a
            // configuration change, so any sheet restored from saved state would be rebuilt here.
            s.recreate()
            s.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is SelectionConfirmBottomSheet }) }
        }
    }

    @Test
    fun updateBoxSizeMovesTheExtrasToTheNextPlan() {
        val u = subscriber()
        // The box starts full at 4/4, so the next add exceeds plan-4.
        select(u, 1001, 101, 102, 103, 104)
        OrderTestSetup.splash()
        menu { a ->
            assertTrue(shows(a, "4/4"))
            // Adding a fifth meal beyond a full box does not save a selection yet. Instead it
            // leads to the box-size prompt checked next.
            assertTrue(clickNear(a, "Lemon Herb Salmon", "Add meal"))
            // one extra of the next plan's two: the button explains what is missing
            assertTrue(shows(a, "Update box size"))
            assertTrue(tap(a, "Update box size"))
            assertTrue(shows(a, "Next delivery: 6 meals"))
            // Either spelling of the dialog button is accepted, so the test does not depend on
            // which capitalization the dialog uses.
            assertTrue(tap(a, "OK") || tap(a, "Ok"))
            assertTrue(clickNear(a, "Mushroom Risotto", "Add meal"))
            // both extras held in the app until the plan changes: the header counts against the next plan
            assertTrue(shows(a, "6/6") && selected(u, 1001).size == 4)
            assertTrue(tap(a, "Update box size"))
            // Only after the plan changes are the held extras stored, taking the saved selections
            // from 4 to 6. The next line confirms that the term now uses plan-6.
            assertTrue(waitFor { selected(u, 1001).size == 6 })
            assertEquals("plan-6", termStatus(u, 1001)["subscriptionType"].asJsonObject["id"].asString)
        }
    }
}
