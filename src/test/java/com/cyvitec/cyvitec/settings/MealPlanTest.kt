/*
 * Covers the meal-plan part of settings: which screen the Settings tab's MealPlan row opens, the
 * subscription hub's pause, resume and cancel actions, the delivery list, the one-week editor, the
 * whole-plan editor and promo redemption. Tests sign in through SettingsKit, mostly with a plan,
 * launch one activity at a time in an ActivityScenario, drive it by visible text or list item, and
 * assert on the next started intent and on subscription and term state read back from the backend
 * with sub and termStatus. tabMealPlanOpens and onHub wrap the two launches that must wait for
 * list content before acting.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.settings.SettingsFragment.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsKit.api
import com.cyvitec.cyvitec.settings.SettingsKit.clickItem
import com.cyvitec.cyvitec.settings.SettingsKit.clickText
import com.cyvitec.cyvitec.settings.SettingsKit.sub
import com.cyvitec.cyvitec.settings.SettingsKit.userId
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.subscription.DeliveryMgmtActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionApplyPromoActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSettingsActivity
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The meal-plan row, the plan hub (pause, cancel, resume), deliveries, one week, the plan and promos. */
@RunWith(AndroidJUnit4::class)
class MealPlanTest {
    /**
     * Builds a predicate for clickItem and listItems that matches a settings row by title;
     * anything that is not a SettingsListAdapter.SettingsItem never matches.
     */
    private fun row(title: String): (Any?) -> Boolean = { (it as? SettingsListAdapter.SettingsItem)?.title == title }

    /**
     * Opens MainActivity on the settings fragment, waits for the MealPlan entry, taps it and
     * returns the class name of the activity it starts, or null if none starts.
     */
    private fun tabMealPlanOpens(): String? {
        // Assigned inside onActivity so the result survives after use closes the scenario.
        var cls: String? = null
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.listItems(a).contains(SettingsItem.MealPlan) })
                clickItem(a) { it == SettingsItem.MealPlan }
                cls = waitNext(a)?.component?.className
            }
        }
        return cls
    }

    /**
     * Launches the subscription hub and waits for the cancel row, so block runs only once the list
     * has filled.
     */
    private fun onHub(block: (SubscriptionSettingsActivity) -> Unit) =
        ActivityScenario.launch<SubscriptionSettingsActivity>(Intent(context, SubscriptionSettingsActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.listItems(a).any(row(a.getString(R.string.subscription_settings_cancel_item))) })
                block(a)
            }
        }

    @Test
    fun mealPlanRowRoutesByPlan() {
        SettingsKit.signInWithPlan()
        // With a plan the row opens the hub; below, a signed-in user with only an address gets the
        // intro screen instead.
        assertEquals(SubscriptionSettingsActivity::class.java.name, tabMealPlanOpens())
        SettingsKit.signIn().also { SettingsKit.address(it) }
        assertEquals(SubscriptionIntroActivity::class.java.name, tabMealPlanOpens())
    }

    @Test
    fun hubShowsPlanRowsAndPausesThenResumes() {
        SettingsKit.signInWithPlan()
        onHub { a ->
            assertTrue(SettingsKit.shows(a, "Ends in 4242"))
            assertTrue(SettingsKit.shows(a, "1 Main St"))
            // The edit-plan and manage-deliveries buttons are checked by the intent they start
            // only; those activities are not launched here.
            TestBackend.click(a, a.getString(R.string.edit_plan))
            assertEquals(GlobalPlanActivity::class.java.name, waitNext(a)?.component?.className)
            TestBackend.click(a, a.getString(R.string.skip_manage_deliveries))
            assertEquals(DeliveryMgmtActivity::class.java.name, waitNext(a)?.component?.className)
            clickItem(a, row(a.getString(R.string.subscription_settings_pause_item)))
            assertTrue(waitFor { SettingsKit.dialog() != null })
            // The negative button goes ahead with the pause: the backend status must become paused
            // and the next intent's data must contain PAUSE_FORM_ID.
            SettingsKit.pressDialog(DialogInterface.BUTTON_NEGATIVE)
            assertTrue(waitFor { sub().get("status").asString == "paused" })
            assertTrue(waitNext(a)!!.dataString!!.contains("PAUSE_FORM_ID"))
            // Once paused the hub shows a resume row, and tapping it must return the status to
            // active.
            assertTrue(waitFor { SettingsKit.listItems(a).any(row(a.getString(R.string.subscription_settings_resume_item))) })
            clickItem(a, row(a.getString(R.string.subscription_settings_resume_item)))
            assertTrue(waitFor { sub().get("status").asString == "active" })
        }
    }

    @Test
    fun cancelPlanEndsPlanAndOpensSurvey() {
        SettingsKit.signInWithPlan()
        onHub { a ->
            clickItem(a, row(a.getString(R.string.subscription_settings_cancel_item)))
            assertTrue(waitFor { SettingsKit.dialog() != null })
            // Cancel follows the same dialog path as pause, ending in status canceled and an
            // intent whose data contains CANCEL_FORM_ID.
            SettingsKit.pressDialog(DialogInterface.BUTTON_NEGATIVE)
            assertTrue(waitFor { sub().get("status").asString == "canceled" })
            assertTrue(waitNext(a)!!.dataString!!.contains("CANCEL_FORM_ID"))
        }
    }

    @Test
    fun manageDeliveriesUnskipsAndOpensWeekEditor() {
        SettingsKit.signInWithPlan()
        // Term 1001 is skipped through the API first so the delivery list shows it with an Unskip
        // button.
        api("PUT", "v0/users/$userId/subscription/skip", """{"termid":1001}""")
        ActivityScenario.launch<DeliveryMgmtActivity>(Intent(context, DeliveryMgmtActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Unskip") })
                assertTrue(SettingsKit.shows(a, "4 meals"))
                TestBackend.click(a, "Unskip")
                // The term's isSkipped flag is polled on the backend until it clears.
                assertTrue(waitFor { !SettingsKit.termStatus(1001)!!.get("isSkipped").asBoolean })
                // Edit is clicked inside waitFor because it may appear only after the list
                // refreshes; it must open WeekOverWeekActivity with 1001 in term_id.
                assertTrue(waitFor { clickText(a) { it == "Edit" } })
                val next = waitNext(a)!!
                assertEquals(WeekOverWeekActivity::class.java.name, next.component?.className)
                assertEquals(1001, next.getIntExtra("term_id", 0))
            }
        }
    }

    @Test
    fun editOneWeekChangesDayAndBoxSize() {
        SettingsKit.signInWithPlan()
        ActivityScenario.launch<WeekOverWeekActivity>(WeekOverWeekActivity.startIntent(context, 1001, "settings")).use { s ->
            s.onActivity { a ->
                val day = Regex("""\w+day, \d+/\d+""")
                assertTrue(waitFor { clickText(a, 1) { day.matches(it) } })
                assertTrue(clickText(a) { it == "6" })
                // Choosing size 6 brings up the apply-to-future choice; picking update order
                // instead keeps the change to this week only.
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.apply_to_future)) })
                clickText(a) { it == a.getString(R.string.update_order) }
                assertTrue(waitFor { a.isFinishing })
                val ts = SettingsKit.termStatus(1001)!!
                assertEquals("st-1001-2", ts.get("selectedSubTermID").asString)
                assertEquals("plan-6", ts.getAsJsonObject("subscriptionType").get("id").asString)
                // The week now uses plan-6 while the subscription's own type stays plan-4, showing
                // the edit stayed within term 1001.
                assertEquals("plan-4", sub().getAsJsonObject("subscriptionType").get("id").asString)
            }
        }
    }

    @Test
    fun skipOneWeekAndApplySizeToFuture() {
        SettingsKit.signInWithPlan()
        ActivityScenario.launch<WeekOverWeekActivity>(WeekOverWeekActivity.startIntent(context, 1001, "settings")).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { clickText(a) { it == a.getString(R.string.skip_delivery) } })
                assertTrue(waitFor { a.isFinishing })
                assertTrue(SettingsKit.termStatus(1001)!!.get("isSkipped").asBoolean)
            }
        }
        // A second week, 1002, is opened to pick size 8 and apply it to the future, which must
        // change the subscription's own type to plan-8.
        ActivityScenario.launch<WeekOverWeekActivity>(WeekOverWeekActivity.startIntent(context, 1002, "settings")).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { clickText(a) { it == "8" } })
                assertTrue(waitFor { clickText(a) { it == a.getString(R.string.apply_to_future) } })
                assertTrue(waitFor { a.isFinishing })
                assertEquals("plan-8", sub().getAsJsonObject("subscriptionType").get("id").asString)
            }
        }
    }

    @Test
    fun modifyPlanSavesNewSizeAndDay() {
        SettingsKit.signInWithPlan()
        ActivityScenario.launch<GlobalPlanActivity>(Intent(context, GlobalPlanActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { clickText(a) { it == "12" } })
                clickText(a) { it == "Wednesdays" }
                clickText(a) { it == a.getString(R.string.save_changes) }
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.subscription_updated_confirm)) })
                assertEquals("plan-12", sub().getAsJsonObject("subscriptionType").get("id").asString)
                // The test expects the Wednesdays choice to be stored as defaultShipPeriod 2.
                assertEquals(2, sub().get("defaultShipPeriod").asInt)
            }
        }
    }

    @Test
    fun redeemGiftCardAndCouponFromSettingsTab() {
        // A user without a plan still gets the RedeemPromo row, which must open
        // SubscriptionApplyPromoActivity.
        SettingsKit.signIn()
        ActivityScenario.launch<MainActivity>(MainActivity.intentToStartFragment(context, MainActivity.settingsFragKey)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.listItems(a).contains(SettingsItem.RedeemPromo) })
                clickItem(a) { it == SettingsItem.RedeemPromo }
                assertEquals(SubscriptionApplyPromoActivity::class.java.name, waitNext(a)?.component?.className)
            }
        }
        // Each redemption gets a fresh activity: it selects the gift-card or coupon radio button,
        // enters code, presses apply, then runs check while the activity is still live.
        fun redeem(button: Int, code: String, check: (SubscriptionApplyPromoActivity) -> Unit) =
            ActivityScenario.launch<SubscriptionApplyPromoActivity>(Intent(context, SubscriptionApplyPromoActivity::class.java)).use { s ->
                s.onActivity { a ->
                    a.findViewById<android.widget.RadioButton>(button).performClick()
                    a.findViewById<EditText>(R.id.promoCodeEditText).setText(code)
                    TestBackend.click(a, a.getString(R.string.apply))
                    check(a)
                }
            }
        redeem(R.id.giftCardButton, "GIFT25") { a ->
            assertTrue(waitFor { a.isFinishing })
            // A successful redemption finishes with a result intent carrying the snackbar message.
            assertEquals("Gift card has been applied!", shadowOf(a).resultIntent.getStringExtra(SubscriptionApplyPromoActivity.extraSnackBarMessage))
        }
        // GIFT25 credits 2500 cents to the user's cash balance.
        assertEquals(2500, SettingsKit.user().get("cashCents").asInt)
        // A bad code shows the backend's reason, not only the generic text.
        redeem(R.id.giftCardButton, "GIFT25") { a -> assertTrue(waitFor { SettingsKit.shows(a, "that gift card code has already been redeemed") }) }
        // The rejected second use leaves the balance at 2500.
        assertEquals(2500, SettingsKit.user().get("cashCents").asInt)
        // A coupon lands in discountCents, not cashCents: SPRING20 gives 2000.
        redeem(R.id.couponCodeButton, "SPRING20") { a -> assertTrue(waitFor { a.isFinishing }) }
        assertEquals(2000, SettingsKit.user().get("discountCents").asInt)
        // An unknown coupon keeps the screen open with the backend's reason shown.
        redeem(R.id.couponCodeButton, "NOPE") { a -> assertTrue(waitFor { SettingsKit.shows(a, "that promo code does not exist") }) }
    }
}
