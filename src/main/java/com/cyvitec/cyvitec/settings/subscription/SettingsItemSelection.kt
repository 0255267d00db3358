package com.cyvitec.cyvitec.settings.subscription

import android.content.Intent
import android.widget.AdapterView
import com.cyvitec.cyvitec.settings.SettingsListAdapter
import com.cyvitec.cyvitec.settings.account.SettingsShippingActivity
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity

class SettingsItemSelection (
    private val adapterView: AdapterView<*>?,
    private val position: Int,
    private val activity: SubscriptionSettingsActivity
) {
    suspend fun run() {
        // The !! throws if adapterView is null, and the cast throws if the item is not a
        // SettingsItem.
        val settingsItem = adapterView!!.getItemAtPosition(position) as SettingsListAdapter.SettingsItem
        // Items are matched by title against the activity's title values. The first match wins, so
        // the titles must be distinct. An unmatched title does nothing.
        when(settingsItem.title) {
            activity.paymentItem -> {
                // flag that we're just modifying payment data
                val paymentIntent = Intent(activity, PaymentInfoActivity::class.java)
                paymentIntent.putExtra("just_modifying_payment", true)
                activity.startActivity(paymentIntent)
            }
            activity.shippingItem -> {
                val shippingIntent = Intent(activity, SettingsShippingActivity::class.java)
                // This key differs from the payment branch's "just_modifying_payment", so the two
                // must not be swapped.
                shippingIntent.putExtra("just_modifying", true)
                activity.startActivity(shippingIntent)
            }
            activity.premiumMeals -> {
                val premiumMealRemoval = Intent(activity, SubscriptionConfirmPremiumActivity::class.java)
                activity.startActivity(premiumMealRemoval)
            }
            activity.autofillItem -> {
                val autofillIntent = Intent(activity, SubscriptionAutofillActivity::class.java)
                activity.startActivity(autofillIntent)
            }
            activity.replacementItem -> {
                val replacementIntent = Intent(activity, SubscriptionSubstitutionsActivity::class.java)
                activity.startActivity(replacementIntent)
            }
            activity.promoItem -> {
                activity.applyPromo()
            }
            activity.orderHistory -> {
                val orderHistoryIntent = Intent(activity, OrderHistoryActivity::class.java)
                activity.startActivity(orderHistoryIntent)
            }
            activity.pauseItem -> {
                activity.pauseSubscriptionAlert()
            }
            activity.resumeItem -> {
                activity.resumeSubscription()
            }
            activity.cancelItem -> {
                activity.cancelSubscriptionAlert()
            }
        }

    }
}
