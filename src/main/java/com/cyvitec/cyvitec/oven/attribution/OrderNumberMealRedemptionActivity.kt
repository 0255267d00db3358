/*
 * Lets the user enter a third-party order number and submits it to the server to redeem meals. The
 * AttributionItem passed in the start intent supplies the vendor name shown in the subtitle and
 * the redemption id sent with the request. Tapping the button launches a coroutine that checks the
 * input, shows a progress dialog around the API call, then branches on the ApiResult. A success or
 * an already-redeemed response opens a dialog whose OK button returns to MainActivity, and any
 * other failure shows an error. Pressing back also returns to MainActivity.
 */
package com.cyvitec.cyvitec.oven.attribution

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOrderNumberMealRedemptionBinding
import com.cyvitec.cyvitec.models.network.ThirdParyPurchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Redeems meals for a third-party purchase using its order number
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OrderNumberMealRedemptionActivity : Hilt_OrderNumberMealRedemptionActivity(
    R.layout.activity_order_number_meal_redemption
) {

    companion object {
        /**
         * getStartIntent and the lazy attributionItem read must use this same key.
         */
        private const val attributionInfoExtra = "attribution info"

        /**
         * Generates an intent for this activity
         */
        fun getStartIntent(context: Context, attributionItem: AttributionItem): Intent {
            return Intent(context, OrderNumberMealRedemptionActivity::class.java).apply {
                // The item is read back with getParcelableExtra, so the activity must be started
                // through this intent.
                putExtra(attributionInfoExtra, attributionItem)
            }
        }
    }

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    private val attributionItem: AttributionItem by lazy {
        // Lazy, so the extra is read on first use in onCreate; the !! throws if the activity was
        // started without it.
        intent.getParcelableExtra<AttributionItem>(attributionInfoExtra)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.redeemMealsButton.init(
            ButtonData(text = getString(R.string.redeem), onClick = { redeemCode() })
        )

        viewBinding.redemptionSubHeader.text = getString(R.string.redemption_subtitle, attributionItem.name)
    }

    // Validates user order number with Cyvitec servers
    private fun redeemCode(): Job = lifecycleScope.launch {
        // Trimming makes an entry of only spaces count as blank and keeps stray spaces out of the
        // request.
        val orderNumber = viewBinding.orderuUID.text.toString().trim()

        if (orderNumber.isBlank()) {
            showSimpleError("Please enter your order number.")
            return@launch
        }

        val dialog = indeterminateProgressDialog("Submitting Voucher...")
        dialog.show()

        val result = v1ApiService.validate3rdPartyPurchase(
            cyvitecPreferences.userId(),
            ThirdParyPurchase(
                vendorid = attributionItem.redemptionId,
                orderNumber = orderNumber
            )
        )
        // Dismissed before any branching, so the dialog closes whatever the call returned.
        dialog.dismiss()

        if (result is ApiResult.Success<*>) {
            Timber.i("Successfully redeemed voucher.")

            MaterialAlertDialogBuilder(this@OrderNumberMealRedemptionActivity)
                .setTitle("Voucher Redeemed!")
                .setMessage("Your 4-meal voucher has been applied to your account.")
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                    exitFlow()
                }
                .show().styleButtons()
        } else if (result is ApiResult.Failure.HttpFailure) {
            val error = result.error
            // These two server messages both mean the order was already used. A null error body
            // falls through to the generic error.
            if (error?.message == "PurchaseAlreadyMatched" || error?.message == "CouponCodeAppliedUniqueConstraintError") {
                Timber.i("Already redeemed voucher.")
                MaterialAlertDialogBuilder(this@OrderNumberMealRedemptionActivity)
                    .setTitle("Voucher in-use")
                    .setMessage("The voucher you entered has already been redeemed.")
                    .setPositiveButton(R.string.ok) { d, _ ->
                        d.dismiss()
                        exitFlow()
                    }
                    .show().styleButtons()
            } else {
                showGenericError()
            }
        } else if (result is ApiResult.Failure<*>) {
            showGenericError()
        }
    }

    private fun showGenericError() = showSimpleError("We could not find that order number. Please confirm the order number and try again.")

    private fun exitFlow() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it, including this one, are finished; this class never calls finish itself.
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            ).apply { this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        )
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Skips super so back does not just pop to the previous screen but always leaves the flow
        // through MainActivity.
        exitFlow()
    }

    /**
     * Binds to the layout already inflated by the constructor's layout id, so it is valid once
     * super.onCreate has run.
     */
    private val viewBinding by viewBinding(ActivityOrderNumberMealRedemptionBinding::bind)
}
