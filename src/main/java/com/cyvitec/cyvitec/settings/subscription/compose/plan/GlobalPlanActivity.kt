/*
 * Hosts the plan screen in Compose, passing the view model and finish as its close action.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class GlobalPlanActivity : Hilt_GlobalPlanActivity() {

    /**
     * Obtained through viewModels, so the same instance survives configuration changes.
     */
    val viewModel : GlobalPlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            GlobalPlanUi(viewModel, ::finish)
            viewModel.setUp()
        }
    }
}
