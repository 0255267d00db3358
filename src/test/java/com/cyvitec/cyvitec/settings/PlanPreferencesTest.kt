/*
 * Exercises the meal plan settings flows against the test backend. Each test signs in with a plan,
 * drives a screen, and then reads the stored subscription through SettingsKit.sub to confirm what
 * was saved. open launches one activity, runs a block on it and closes the scenario. Screens in
 * one test therefore run one after another, and an intent captured with waitNext carries the flow
 * into the next screen. SettingsKit.select gives the user meal selections, which the order screens
 * and history need. The support tests switch the bottom navigation tab inside MainActivity and
 * check which activity each row starts.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.order.OrderActivity
import com.cyvitec.cyvitec.settings.SettingsKit.clickText
import com.cyvitec.cyvitec.settings.SettingsKit.sub
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.confirmationdialogs.PremiumConfirmationDialog
import com.cyvitec.cyvitec.settings.subscription.NewSubscriptionSettingsActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionAutofillActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionConfirmPremiumActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSettingsActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionSubstitutionsActivity
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity
import com.cyvitec.cyvitec.subscription.orderhistory.receipt.ReceiptDetailsActivity
import com.cyvitec.cyvitec.support.SupportFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import zendesk.messaging.android.MessagingActivity
import zendesk.support.guide.HelpCenterActivity

/** Plan preferences, the post-purchase wizard, the plan dialogs, order history, receipts and the support tab. */
@RunWith(AndroidJUnit4::class)
class PlanPreferencesTest {
    /**
     * The reified A lets the default intent target the activity class itself. Callers pass their
     * own intent when the screen was started with one, such as an intent captured by waitNext.
     */
    private inline fun <reified A : android.app.Activity> open(intent: Intent = Intent(context, A::class.java), crossinline block: (A) -> Unit) =
        ActivityScenario.launch<A>(intent).use { s -> s.onActivity { block(it) } }

    @Test
    fun autofillSubstitutionsAndPremiumPreferencesAreSaved() {
        SettingsKit.signInWithPlan()
        open<SubscriptionAutofillActivity> { a ->
            assertTrue(waitFor { a.findViewById<RadioButton>(R.id.autofillSingleMeals).isChecked })
            a.findViewById<RadioButton>(R.id.autoFillPairedMeals).performClick()
            a.findViewById<RadioButton>(R.id.breakfastYes).performClick()
            a.findViewById<RadioButton>(R.id.surchargeNo).performClick()
            TestBackend.click(a, a.getString(R.string.update_your_meal_plan_settings))
            assertTrue(waitFor { a.isFinishing })
        }
        // Each sub call refetches the user from the backend, so these reads see what the closed
        // screen saved.
        assertTrue(sub().get("isDouble").asBoolean)
        assertTrue(sub().get("autofillBreakfastOK").asBoolean)
        assertFalse(sub().get("autofillSurchargeOK").asBoolean)
        open<SubscriptionSubstitutionsActivity> { a ->
            assertTrue(waitFor { a.findViewById<RadioButton>(R.id.settingsSubstitutionsButton).isChecked })
            // Here the radio click alone saves the choice and finishes the activity; there is no
            // separate button.
            a.findViewById<RadioButton>(R.id.settingsNoSubstitutionsButton).performClick()
            assertTrue(waitFor { a.isFinishing })
        }
        assertTrue(sub().get("isDoNotReplace").asBoolean)
        open<SubscriptionConfirmPremiumActivity> { a ->
            assertTrue(waitFor { a.findViewById<RadioButton>(R.id.premiumConfirm).isChecked })
            // After picking the option not to confirm premium meals, the test expects
            // isPremiumMealsOk to be stored as true.
            a.findViewById<RadioButton>(R.id.dontConfirmPremium).performClick()
            assertTrue(waitFor { a.isFinishing })
        }
        assertTrue(sub().get("isPremiumMealsOk").asBoolean)
    }

    @Test
    fun introDialogAfterFirstOrderLeadsToPreferenceWizard() {
        SettingsKit.signInWithPlan()
        // A selection in term 1001 gives the user a first order, which is expected to make
        // MainActivity offer the plan settings prompt.
        SettingsKit.select(1001, 101)
        open<MainActivity>(MainActivity.startIntent(context)) { a ->
            assertTrue(waitFor { clickText(a) { it == a.getString(R.string.update_your_meal_plan_settings) } })
            assertEquals(NewSubscriptionSettingsActivity::class.java.name, waitNext(a)?.component?.className)
        }
        open<NewSubscriptionSettingsActivity> { a ->
            fun step(radio: Int, button: String) {
                assertTrue(waitFor { a.findViewById<RadioButton>(radio) != null })
                a.findViewById<RadioButton>(radio).performClick()
                assertTrue(TestBackend.click(a, button))
                waitFor(300) { false }
            }
            @Suppress("DEPRECATION") a.onBackPressed() // what a back key calls
            // The wizard is expected to ignore back, so the activity must not be finishing before
            // the steps begin.
            assertFalse(a.isFinishing)
            // The four steps must run in this order, one per wizard page; the last one saves the
            // settings and returns to MainActivity.
            step(R.id.assortedMeals, a.getString(R.string.continue_text))
            step(R.id.surchargeOk, a.getString(R.string.continue_text))
            step(R.id.breakfastOk, a.getString(R.string.continue_text))
            step(R.id.noReplacementButton, a.getString(R.string.update_settings))
            assertEquals(MainActivity::class.java.name, waitNext(a)?.component?.className)
        }
        // Choosing assorted meals stores isDouble as false; the other three choices each store
        // true.
        assertFalse(sub().get("isDouble").asBoolean)
        assertTrue(sub().get("autofillSurchargeOK").asBoolean)
        assertTrue(sub().get("autofillBreakfastOK").asBoolean)
        assertTrue(sub().get("isDoNotReplace").asBoolean)
    }

    @Test
    fun premiumDialogSavesDontAskAgain() {
        SettingsKit.signInWithPlan()
        open<SubscriptionSettingsActivity> { a ->
            var confirmed = 0
            // The test expects construction alone to show the prompt while premium meals are not
            // yet allowed. confirmed counts each run of the callback.
            PremiumConfirmationDialog(a, a.v1Service, a.lifecycleScope, a.planHelper, a.currentUser) { confirmed++ }
            assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.premium_confirmation_title)) })
            SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
            // Before the save the flag may be absent or JSON null, so it is read null-safely and
            // compared with true.
            assertTrue(waitFor { sub().get("isPremiumMealsOk")?.takeIf { !it.isJsonNull }?.asBoolean == true })
            assertEquals(1, confirmed)
            // Once saved and the app's user refreshed, the next premium meal goes through without asking.
            var refreshed = false
            // Each poll launches a coroutine that asks planHelper for the current flag. The wait
            // ends once one of those calls has set refreshed.
            assertTrue(waitFor { a.lifecycleScope.launch { refreshed = a.planHelper.isPremiumMealsOk() == true }; refreshed })
            PremiumConfirmationDialog(a, a.v1Service, a.lifecycleScope, a.planHelper, a.currentUser) { confirmed++ }
            // The second dialog is expected to call back without showing, so confirmed reaches 2
            // with no button pressed.
            assertTrue(waitFor { confirmed == 2 })
        }
    }

    @Test
    fun selectionsConfirmedSheetOffersMoreAndSummary() {
        SettingsKit.signInWithPlan()
        SettingsKit.select(1001, 101)
        open<OrderActivity>(OrderActivity.startIntent(context, 1001)) { a ->
            waitFor(1500) { false }
            a.showSelectionsConfirmedModal()
            assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.order_summary)) })
            assertTrue(SettingsKit.shows(a, a.getString(R.string.my_orders)))
        }
    }

    @Test
    fun orderHistoryFromHubListsOrdersAndOpensReceipt() {
        SettingsKit.signInWithPlan()
        SettingsKit.select(1001, 101)
        // Two meals in term 1001 and a skip of term 1002 give the history one week with meals and
        // one skipped week.
        SettingsKit.select(1001, 102)
        SettingsKit.api("PUT", "v0/users/${SettingsKit.userId}/subscription/skip", """{"termid":1002}""")
        // next carries the intent each screen started into the following open call, because each
        // scenario is closed before the next one is launched.
        var next: Intent? = null
        open<SubscriptionSettingsActivity> { a ->
            val history = a.getString(R.string.subscription_settings_history_item)
            // The hub list holds several item types, so the safe cast skips any row that is not a
            // SettingsListAdapter.SettingsItem.
            assertTrue(waitFor { SettingsKit.clickItem(a) { (it as? SettingsListAdapter.SettingsItem)?.title == history } })
            next = waitNext(a)
        }
        open<OrderHistoryActivity>(next!!) { a ->
            // The first (0-based) page holds the newest orders: the skipped week, then the one with meals.
            assertTrue(waitFor { SettingsKit.shows(a, "Lemon Herb Salmon") })
            assertTrue(SettingsKit.shows(a, "Skipped"))
            TestBackend.click(a, "Receipt")
            next = waitNext(a)
        }
        open<ReceiptDetailsActivity>(next!!) { a ->
            assertTrue(waitFor { SettingsKit.shows(a, "Mushroom Risotto") })
            // The address line comes from the shipping details that signInWithPlan stores.
            assertTrue(SettingsKit.shows(a, "1 Main St"))
            // Payment lines under the app's own labels.
            assertTrue(TestBackend.screenText(a).containsAll(listOf("Meals", "Total")))
        }
    }

    @Test
    fun supportTabChatArticlesTrackOrderAndHistory() {
        SettingsKit.signIn()
        // The support SDKs are set up as the app's start does, before MainActivity opens.
        SettingsKit.startSupport()
        open<MainActivity>(MainActivity.startIntent(context)) { a ->
            a.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.fragment_support
            assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.chat_with_support)) })
            assertTrue(a.supportFragmentManager.fragments.any { it is SupportFragment })
            clickText(a) { it == a.getString(R.string.chat_with_support) }
            assertEquals(MessagingActivity::class.java.name, waitNext(a)?.component?.className)
            clickText(a) { it == "Frequently asked questions" }
            assertEquals(HelpCenterActivity::class.java.name, waitNext(a)?.component?.className)
            clickText(a) { it == a.getString(R.string.track_an_order) }
            // Track an order leads on to the history option, so that text is polled until a click
            // on it succeeds.
            assertTrue(waitFor { clickText(a) { it == a.getString(R.string.view_order_history) } })
            assertEquals(OrderHistoryActivity::class.java.name, waitNext(a)?.component?.className)
        }
    }

    @Test
    fun failedSupportTabLoadOffersToTryAgain() {
        SettingsKit.signIn()
        // The next request for the support tab content fails with a 500. The test expects the
        // retry after it to load the tab.
        TestBackend.server.failNext("GET cdn/mapp/support_tab.json", 500, "ServerError")
        open<MainActivity>(MainActivity.startIntent(context)) { a ->
            a.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.fragment_support
            // The failure must show a dialog containing Request failed, and pressing its Try again
            // button must bring up the chat row.
            assertTrue(waitFor { TestBackend.dialogTexts(ShadowDialog.getLatestDialog()).contains("Request failed") })
            assertTrue(TestBackend.clickInDialog(ShadowDialog.getLatestDialog(), "Try again"))
            assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.chat_with_support)) })
        }
    }
}
