/*
 * Starts the global plan screen from the subscription settings activity when this object is called
 * as a function.
 */
package com.cyvitec.cyvitec.settings.subscription

import android.content.Intent
import com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanActivity

class LaunchGlobalPlan (
    private val activity: SubscriptionSettingsActivity,
) {
    operator fun invoke() {
        val resultLauncher = activity.subscribeResult
        val launchIntent = Intent(activity, GlobalPlanActivity::class.java)
        // This goes through subscribeResult rather than startActivity.
        resultLauncher.launch(launchIntent)
    }
}
