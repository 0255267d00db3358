/*
 * Opens DeliveryMgmtActivity from the subscription settings activity with plain startActivity, so
 * no result is returned.
 */
package com.cyvitec.cyvitec.settings.subscription

import android.content.Intent

class OpenDeliveryMgmt (
    private val activity: SubscriptionSettingsActivity
) {
    operator fun invoke() {
        val delMgmtIntent = Intent(activity, DeliveryMgmtActivity::class.java)
        activity.startActivity(delMgmtIntent)
    }
}
