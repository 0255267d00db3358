/*
 * Hosts the subscription settings navigation and blocks the back press while doubleFillFragment is
 * the current destination. On any other destination, back is handled normally.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.databinding.ActivityNewSubscriptionSettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class NewSubscriptionSettingsActivity : Hilt_NewSubscriptionSettingsActivity(R.layout.activity_new_subscription_settings) {

    private val viewBinding: ActivityNewSubscriptionSettingsBinding by viewBinding(ActivityNewSubscriptionSettingsBinding::bind)

    override fun onBackPressed() {
        // call super onBackPressed if not in double fill
        if (viewBinding.newSubscriptionSettingsNavFragment.findNavController().currentDestination?.id != R.id.doubleFillFragment) {
            // If currentDestination is null, the comparison is still true, so back proceeds.
            super.onBackPressed()
        }
    }
}
