/*
 * Shows an introduction screen whose single subscribe button opens the shipping settings screen.
 */
package com.cyvitec.cyvitec.settings.subscription

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.Modifier
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.CyvitecBaseActivity
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionIntroBinding
import com.cyvitec.cyvitec.settings.account.SettingsShippingActivity

class SubscriptionIntroActivity : CyvitecBaseActivity(R.layout.activity_subscription_intro) {

    private val viewBinding by viewBinding(ActivitySubscriptionIntroBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(
            viewBinding.signupToolbar,
            ""
        )

        // The button view is set up through init with a ButtonData that holds its modifier, its
        // label and its click action. The label is read from string resources, so it follows the
        // device language.
        with(viewBinding.btnSubscriptionIntroProceed) {
            init(
                ButtonData(
                    modifier = Modifier.largePillButton(),
                    text = getString(R.string.subscribe),
                    onClick = { nextStep() }
                )
            )
        }
    }

    /**
     * Starts SettingsShippingActivity on top of this one. No finish call follows, so pressing Back
     * returns to this introduction screen.
     */
    private fun nextStep() {
        startActivity(Intent(this, SettingsShippingActivity::class.java))
    }
}
