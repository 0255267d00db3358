/*
 * Robolectric tests of the in-app sign-up screens. Each screen is launched on its own with
 * ActivityScenario and driven through SettingsKit and TestBackend. Results are checked in two
 * ways: by the next intent the activity starts, and by the backend state read back through
 * SettingsKit.api, user and sub. Every test signs in first, and some seed cards or an address, so
 * each screen opens with known data. The add-card test flips the static Stripe.acceptCards switch
 * and resets it to false in finally, so tests that follow start with cards refused.
 */
package com.cyvitec.cyvitec.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.TestBackend.context
import com.cyvitec.cyvitec.TestBackend.waitFor
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.order.OrderActivity
import com.cyvitec.cyvitec.settings.SettingsKit.sub
import com.cyvitec.cyvitec.settings.SettingsKit.userId
import com.cyvitec.cyvitec.settings.SettingsKit.waitNext
import com.cyvitec.cyvitec.settings.account.SettingsShippingActivity
import com.cyvitec.cyvitec.settings.subscription.PaymentInfoActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionIntroActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionPolicyListActivity
import com.cyvitec.cyvitec.settings.subscription.SubscriptionTermsActivity
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity
import com.cyvitec.cyvitec.settings.subscription.web.WebSignupActivity
import com.stripe.android.Stripe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** In-app sign-up: intro, shipping address, payment methods, add card, plan, confirm; policies; web sign-up. */
@RunWith(AndroidJUnit4::class)
class SignUpTest {
    /**
     * Fetches the signed-in user's customer record and returns its sources.data entries as JSON
     * objects. The customer id is built as cus_ plus userId, so this only finds the user that
     * SettingsKit signed in.
     */
    private fun sources() = SettingsKit.api("GET", "v0/users/$userId/customers/cus_$userId")
        .getAsJsonObject("sources").getAsJsonArray("data").map { it.asJsonObject }

    @Test
    fun introLeadsToShippingWhichValidatesAndSuggests() {
        SettingsKit.signIn()
        // Only checks that Subscribe leads to the shipping form. The form is then launched
        // separately with a plain intent, so the two steps are tested apart.
        ActivityScenario.launch<SubscriptionIntroActivity>(Intent(context, SubscriptionIntroActivity::class.java)).use { s ->
            s.onActivity { a ->
                TestBackend.click(a, a.getString(R.string.subscribe))
                assertEquals(SettingsShippingActivity::class.java.name, waitNext(a)?.component?.className)
            }
        }
        ActivityScenario.launch<SettingsShippingActivity>(Intent(context, SettingsShippingActivity::class.java)).use { s ->
            s.onActivity { a ->
                mapOf(R.id.shippingNameEditText to "Casey", R.id.shippingLine1EditText to "9 Elm St", R.id.shippingCityEditText to "Boston",
                    R.id.shippingStateEditText to "ma", R.id.shippingZipEditText to "0211", R.id.shippingPhoneEditText to "5551234567")
                    .forEach { (id, v) -> a.findViewById<EditText>(id).setText(v) }
                // Saving from the menu sends the address off for checking. The test waits for the
                // recommendation dialog's title instead of using a fixed delay.
                shadowOf(a).clickMenuItem(R.id.settingsShippingSaveItem)
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.address_recommend_title)) })
                // Taking the suggested (normalised) address stores it and goes on to payment.
                SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
                assertEquals(PaymentInfoActivity::class.java.name, waitNext(a)?.component?.className)
                // Reads back the first stored shipping address: line1 is kept as typed and the
                // state is upper-cased.
                val saved = SettingsKit.user().getAsJsonArray("shippingAddresses")[0].asJsonObject
                assertEquals("9 Elm St", saved.get("line1").asString)
                assertEquals("MA", saved.get("state").asString)
            }
        }
    }

    @Test
    fun addCardIsRefusedUntilPaymentServiceAccepts() {
        SettingsKit.signIn()
        ActivityScenario.launch<PaymentInfoActivity>(Intent(context, PaymentInfoActivity::class.java)).use { s ->
            s.onActivity { a ->
                // With no card on file the screen goes straight on to add one.
                val add = waitNext(a)!!
                assertEquals(com.cyvitec.cyvitec.settings.StripeCardInfoActivity::class.java.name, add.component?.className)
            }
        }
        ActivityScenario.launch<StripeCardInfoActivity>(Intent(context, StripeCardInfoActivity::class.java)).use { s ->
            s.onActivity { a ->
                waitFor(500) { false }
                val widget = a.findViewById<LinearLayout>(R.id.cardInputWidget)
                // Number, expiry and CVC go into the widget's first three children in that order.
                // The cast fails if a child is not an EditText.
                listOf("4242424242424242", "12/39", "123").forEachIndexed { i, v -> (widget.getChildAt(i) as EditText).setText(v) }
                shadowOf(a).clickMenuItem(R.id.billingPaymentSaveItem)
                // While acceptCards is false the save is refused: the generic error shows and no
                // source is stored.
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.add_payment_generic_error)) })
                assertTrue(sources().isEmpty())
                SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
                // Cards are accepted only inside this try, and finally turns that off again even
                // if the save never finishes.
                Stripe.acceptCards = true
                try {
                    shadowOf(a).clickMenuItem(R.id.billingPaymentSaveItem)
                    assertTrue(waitFor { a.isFinishing })
                } finally {
                    Stripe.acceptCards = false
                }
                // On success the screen finishes with RESULT_OK and exactly one source is stored,
                // with last4 of 4242.
                assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).resultCode)
                assertEquals("4242", sources().single().get("last4").asString)
            }
        }
    }

    @Test
    fun paymentMethodsSetDefaultAndDelete() {
        val id = SettingsKit.signIn()
        // Seeds two cards so that one can be made the default and the other deleted.
        SettingsKit.addCard(id, "tok_a4242")
        SettingsKit.addCard(id, "tok_b1111")
        // With just_modifying_payment set, choosing a card makes it the default and finishes the
        // screen. The later launch without the extra goes on to the plan instead.
        ActivityScenario.launch<PaymentInfoActivity>(Intent(context, PaymentInfoActivity::class.java).putExtra("just_modifying_payment", true)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Card ending in 1111") })
                TestBackend.click(a, "Card ending in 1111")
                // In the card dialog the positive button makes the card the default, and the
                // negative button deletes it.
                SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
                assertTrue(waitFor { a.isFinishing })
                assertTrue(sources().single { it.get("last4").asString == "1111" }.get("isDefault").asBoolean)
            }
        }
        ActivityScenario.launch<PaymentInfoActivity>(Intent(context, PaymentInfoActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Card ending in 4242") })
                TestBackend.click(a, "Card ending in 4242")
                SettingsKit.pressDialog(DialogInterface.BUTTON_NEGATIVE)
                // Waits for both the backend, down to one source, and the list, where the row is
                // gone, so the delete call and the refresh are both checked.
                assertTrue(waitFor { sources().size == 1 && !SettingsKit.shows(a, "Card ending in 4242") })
                // Choosing a card during sign-up goes on to the plan.
                TestBackend.click(a, "Card ending in 1111")
                SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
                // Without the extra, confirming a card moves on to GlobalPlanActivity.
                assertEquals(GlobalPlanActivity::class.java.name, waitNext(a)?.component?.className)
            }
        }
        // Deleting the last card empties the list.
        ActivityScenario.launch<PaymentInfoActivity>(Intent(context, PaymentInfoActivity::class.java).putExtra("just_modifying_payment", true)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Card ending in 1111") })
                TestBackend.click(a, "Card ending in 1111")
                SettingsKit.pressDialog(DialogInterface.BUTTON_NEGATIVE)
                assertTrue(waitFor { sources().isEmpty() && !SettingsKit.shows(a, "Card ending in 1111") })
            }
        }
    }

    @Test
    fun choosePlanWithoutOneGoesToConfirmThenSubscribes() {
        val id = SettingsKit.signIn()
        // The seeded card and address are what the confirm screen is later expected to show.
        SettingsKit.addCard(id)
        SettingsKit.address(id)
        var confirm: Intent? = null
        ActivityScenario.launch<GlobalPlanActivity>(Intent(context, GlobalPlanActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.clickText(a) { it == "6" } })
                SettingsKit.clickText(a) { it == a.getString(R.string.save_changes) }
                // The intent is kept so that the confirm screen is launched with exactly the
                // extras the plan screen gave it.
                confirm = waitNext(a)
                assertEquals(SubscriptionTermsActivity::class.java.name, confirm?.component?.className)
            }
        }
        ActivityScenario.launch<SubscriptionTermsActivity>(confirm!!).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Ends in 4242") && SettingsKit.shows(a, "1 Main St") })
                SettingsKit.clickText(a) { it == a.getString(R.string.view_terms_of_service) }
                assertEquals(SubscriptionPolicyListActivity::class.java.name, waitNext(a)?.component?.className)
                TestBackend.click(a, a.getString(R.string.start_eating_better))
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.subscription_activation_confirm)) })
                // The stored subscription must be active and typed plan-6, matching the 6 option
                // chosen above.
                assertEquals("active", sub().get("status").asString)
                assertEquals("plan-6", sub().getAsJsonObject("subscriptionType").get("id").asString)
                SettingsKit.pressDialog(DialogInterface.BUTTON_POSITIVE)
                // Dismissing the activation dialog returns to MainActivity.
                assertEquals(MainActivity::class.java.name, waitNext(a)?.component?.className)
            }
        }
    }

    @Test
    fun subscribeWithoutCardShowsError() {
        SettingsKit.signIn()
        // Starts the confirm screen with a plan id, count and label while no card is on file.
        ActivityScenario.launch<SubscriptionTermsActivity>(SubscriptionTermsActivity.startIntent(context, "plan-4", 1, "4 meals")).use { s ->
            s.onActivity { a ->
                waitFor(300) { false }
                TestBackend.click(a, a.getString(R.string.start_eating_better))
                assertTrue(waitFor { SettingsKit.shows(a, a.getString(R.string.start_plan_error)) })
                // A JSON-null status shows that no subscription was created.
                assertTrue(sub().get("status").isJsonNull)
            }
        }
    }

    @Test
    fun policiesListOpensPolicy() {
        SettingsKit.signIn()
        ActivityScenario.launch<SubscriptionPolicyListActivity>(Intent(context, SubscriptionPolicyListActivity::class.java)).use { s ->
            s.onActivity { a ->
                assertTrue(waitFor { SettingsKit.shows(a, "Privacy Policy") })
                TestBackend.click(a, "Privacy Policy")
                // The policy row starts an intent whose data is the policy's web address, not
                // another in-app screen.
                assertEquals("https://legal.invalid/privacy", waitNext(a)?.dataString)
            }
        }
    }

    @Test
    fun webSignUpSetsTokenCookieAndEndsAtBreadcrumbThenOrder() {
        SettingsKit.signInWithPlan()
        // Holds the start URL, a source label and the path that marks the end of sign-up. The
        // label later appears as utmSource, and the path is a prefix of the navigation the client
        // takes over.
        val config = WebViewConfig("https://signup.invalid/start", "settings", "/signup/done")
        ActivityScenario.launch<WebSignupActivity>(WebSignupActivity.startIntent(context, config)).use { s ->
            s.onActivity { a ->
                var web: WebView? = null
                // Searches the window's view tree depth-first for a WebView, and retries until one
                // appears.
                assertTrue(waitFor {
                    fun find(v: android.view.View): WebView? = v as? WebView
                        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                    web = find(a.window.decorView); web != null
                })
                // The loaded URL is the start URL with withoutHeaderNav and the source label
                // appended. The test waits until a token cookie is set for it.
                val url = "https://signup.invalid/start?withoutHeaderNav&utmSource=settings"
                assertTrue(waitFor { CookieManager.getInstance().getCookie(url)?.contains("token=") == true })
                // A main-frame GET with a gesture, to a URL under the done path followed by
                // menu/1002.
                val request = object : WebResourceRequest {
                    override fun getUrl() = Uri.parse("https://signup.invalid/signup/done/menu/1002")
                    override fun isForMainFrame() = true
                    override fun isRedirect() = false
                    override fun hasGesture() = true
                    override fun getMethod() = "GET"
                    override fun getRequestHeaders() = mapOf<String, String>()
                }
                // The client must claim this navigation by returning true, and only then does the
                // pick-meals button appear.
                assertTrue(shadowOf(web!!).webViewClient.shouldOverrideUrlLoading(web, request))
                assertTrue(waitFor { SettingsKit.clickText(a) { it == a.getString(R.string.pick_meals_button) } })
                val order = waitNext(a)!!
                assertEquals(OrderActivity::class.java.name, order.component?.className)
                // Some extra of the order intent must hold 1002, the number after menu in the URL.
                // The extra's key is not checked.
                assertTrue(order.extras!!.keySet().any { order.extras!!.get(it) == 1002 })
            }
        }
    }
}
