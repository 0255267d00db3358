/*
 * Confirmation screen for a plan purchase: it shows the user's shipping address, the default
 * card's last digits and the plan summary, then subscribes when the accept button is tapped.
 * startIntent packs the subscription id, ship period and summary into extras, and this activity
 * reads them back with the companion keys. onCreate loads the address and payment text in a
 * coroutine before filling the Compose view, and wires the button to acceptConditions.
 * acceptConditions reads the extras and hands off to finishSubscribe, which calls the V1 subscribe
 * endpoint and, on success, refreshes user and selection state before returning to MainActivity.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.usecases.UserPaymentUsecase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionTermsBinding
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.settings.subscription.compose.SubscriptionConfirmationUi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This screen is here to inform a user that they are subscribing to a thing with terms and conditions.
 * They accept the terms on this screen, and then we take them back to the main screen.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionTermsActivity :
        Hilt_SubscriptionTermsActivity
            (R.layout.activity_subscription_terms) {

    // Binds against the root of the layout passed to the superclass constructor, so it is only
    // read after super.onCreate has set that layout.
    private val viewBinding by viewBinding(ActivitySubscriptionTermsBinding::bind)

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecApiV1Service: CyvitecApiV1Service

    @Inject
    lateinit var userPaymentUsecase: UserPaymentUsecase

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var cdnCacheApiService: CDNCacheApiService

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var selectionHelper: SelectionHelper

    // These keys are the only link between startIntent and the reads below, so renaming one here
    // changes both sides together.
    companion object {
        const val subscriptionTypeKey = "subscriptionTypeKey"
        const val defaultShipPeriodKey = "defaultShipPeriod"

        const val planSummaryKey = "planSummaryKey"

        /**
         * Only builds the Intent; the caller still has to start it.
         */
        fun startIntent(context: Context, subscriptionId: String, defaultShipPeriod: Int,
                        planSummary: String) =
                Intent(context, SubscriptionTermsActivity::class.java).also {
                    it.putExtra(subscriptionTypeKey, subscriptionId)
                    it.putExtra(defaultShipPeriodKey, defaultShipPeriod)
                    it.putExtra(planSummaryKey, planSummary)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()
        setupActionBar(viewBinding.termsConditionsToolbar,
                getString(R.string.confirmation))

        // The address and payment lookups run one after the other, and the Compose content is set
        // only after both finish, so the view stays empty until then.
        lifecycleScope.launch {
            val userAddress = getUserAddress()
            // A missing default payment source becomes an empty string rather than hiding the
            // line.
            val infoString = getPaymentString() ?: ""

            viewBinding.composeView.setContent {
                ComposeXMLThemeWrapper {
                    SubscriptionConfirmationUi(
                        userAddress,
                        infoString,
                        intent.getStringExtra(planSummaryKey) ?: "",
                    ) {
                        // Trailing callback of SubscriptionConfirmationUi; it opens the policy
                        // list without leaving this screen.
                        startActivity(Intent(
                                this@SubscriptionTermsActivity,
                                SubscriptionPolicyListActivity::class.java))
                    }
                }
            }
        }


        // The click is routed through a function reference, so all subscribe logic lives in
        // acceptConditions.
        viewBinding.btnAcceptTerms.init(
            ButtonData(
                modifier = Modifier.largePillButton(),
                text = getString(R.string.start_eating_better),
                onClick = ::acceptConditions
            )
        )
    }

    private fun acceptConditions() {
        // subscribe to the selected plan now
        if (intent.hasExtra(subscriptionTypeKey)) {
            val subId = intent.getStringExtra(subscriptionTypeKey)
            // Falls back to a ship period of 1 when the extra is absent.
            val defaultShipPeriod = intent.getIntExtra(defaultShipPeriodKey, 1)

            // If the key exists but holds null, the tap does nothing and no dialog appears.
            subId?.let {
                finishSubscribe(subId, defaultShipPeriod)
            }
        }
    }

    private fun finishSubscribe(subscriptionId: String, shipPeriod: Int) {
        // The dialog is shown before the coroutine starts so feedback is immediate, and it is
        // dismissed at the end of both result branches.
        val subscribingProgress = indeterminateProgressDialog("Subscribing...")
        subscribingProgress.show()
        lifecycleScope.launch {

            val subRequest = SubscribeRequest(subscriptionId, shipPeriod)
            val userId = cyvitecPreferences.userId()
            val response = cyvitecApiV1Service.subscribeToPlan(userId, subRequest)

            // ApiResult is sealed into Success and Failure, so exactly one branch runs.
            if (response is ApiResult.Success) {
                // Call our global update at this point as we know changes have been made
                currentUser.globalUserUpdate()
                // The selection helper is rebuilt from the term status values fetched after the
                // update.
                val tempList = termStatusMap.get(true).valueList()
                selectionHelper.setUp(tempList)
                val confirm =
                        showSimpleError(R.string.subscription_activation_confirm, null)
                // Navigation waits until the user dismisses the confirmation, and finish removes
                // this screen from the back stack.
                confirm.setOnDismissListener {
                    startActivity(Intent(this@SubscriptionTermsActivity,
                            MainActivity::class.java))
                    finish()
                }
            } else if (response is ApiResult.Failure) {
                // On failure the screen stays open, so the user can tap accept again.
                showSimpleError(R.string.start_plan_error)
            }
            // The progress dialog closes right after the confirmation appears, not after that
            // confirmation is dismissed.
            subscribingProgress.dismiss()
        }
    }

    private suspend fun getUserAddress(): String {
        val user = currentUser.get()
        // A null user, address or readable string all yield an empty string.
        return user?.shippingAddress?.readableNameAndAddress ?: ""
    }

    private suspend fun getPaymentString(): String? {
        val paymentSource = userPaymentUsecase.getDefaultPaymentSource()
        // For example, last4 "4242" gives "Ends in 4242".
        val infoString = if (paymentSource != null)
            "Ends in ${paymentSource.last4}"
        else null

        return infoString
    }
}
