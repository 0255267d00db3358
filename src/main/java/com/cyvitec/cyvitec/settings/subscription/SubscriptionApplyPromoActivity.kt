/*
 * Lets the user redeem a promo code as either a coupon or a gift card, chosen with a radio group,
 * and returns a success message to the calling screen. Checking a radio button shows the apply
 * group and switches the prompt and hint text. Tapping Apply trims the input and launches a
 * coroutine that takes the coupon or the gift card path. A gift card is validated and then
 * redeemed, while a coupon is applied against the meal credit SKU. Each path shows a progress
 * dialog and turns known server error messages into alert dialogs. On success the current user is
 * refreshed, then the result is set to RESULT_OK with the message under extraSnackBarMessage and
 * the activity finishes.
 */
package com.cyvitec.cyvitec.settings.subscription

import androidx.appcompat.app.AppCompatActivity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionApplyPromoBinding
import com.cyvitec.cyvitec.models.network.CouponRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionApplyPromoActivity :
    Hilt_SubscriptionApplyPromoActivity(R.layout.activity_subscription_apply_promo) {

    companion object {
        /**
         * SKU sent with every coupon request, so a coupon is always applied against this product.
         */
        const val mealCreditProduct = "meal_credits"

        /**
         * Intent extra key under which the success message is handed back to the caller in the
         * result.
         */
        const val extraSnackBarMessage = "Extra snack bar message"
    }

    private val viewBinding by viewBinding(ActivitySubscriptionApplyPromoBinding::bind)

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logFs(AnalyticEvent.OpensPromoScreen)

        setupActionBar(viewBinding.promoToolBar, getString(R.string.apply_promo))

        // Any check makes the apply group visible, and any id other than the coupon button is
        // treated as a gift card.
        viewBinding.promoSelectionGroup.setOnCheckedChangeListener { _, checkedId ->
            viewBinding.promoApplygroup.apply {
                visibility = View.VISIBLE
            }

            if (checkedId == R.id.couponCodeButton) {
                setCouponView()
            } else {
                setGiftCardView()
            }
        }
        viewBinding.applyButton.init(
            ButtonData(
                text = getString(R.string.apply),
                onClick = ::onApplyClick
            )
        )
    }

    private fun setGiftCardView() {
        viewBinding.promoPromptText.setText(R.string.enter_gift_card_prompt)
        viewBinding.promoCodeEditText.setHint(R.string.gift_card)
    }

    private fun setCouponView() {
        viewBinding.promoPromptText.setText(R.string.enter_coupon_prompt)
        viewBinding.promoCodeEditText.setHint(R.string.coupon_code)
    }

    fun onApplyClick() {
        val promoCode = viewBinding.promoCodeEditText.text.toString().trim()
        // The check runs after trimming, so input of only spaces also shows this dialog and sends
        // no request.
        if (promoCode.isBlank()) {
            showErrorDialog("Enter a Promo Code","Please enter a promo code!")
            return
        }
        // Read on the main thread before the coroutine starts, so the branch follows the selection
        // at tap time; an unchecked group gives -1, which takes the gift card path.
        val couponType = viewBinding.promoSelectionGroup.checkedRadioButtonId
        lifecycleScope.launch {
            if (couponType == R.id.couponCodeButton) {
                submitCoupon(promoCode)
            } else {
                submitGiftCard(promoCode)
            }
        }
    }

    suspend fun submitGiftCard(promoCode: String) {
        val progressDialog = indeterminateProgressDialog("Redeeming Gift Card...")
        // On success the dialog is left open and passed to redeemGiftCard, which dismisses it;
        // both failure branches dismiss it here because no redemption follows.
        when (val response = cyvitecApiService.validateGiftCard(promoCode)) {
            is ApiResult.Success -> {
                Timber.d("Validated Gift Card")
                redeemGiftCard(promoCode, progressDialog)
            }
            is ApiResult.Failure.HttpFailure -> {
                progressDialog.dismiss()
                // The parsed error body may be null, and then showGiftCardError falls back to its
                // generic message.
                val errorResponse = response.error
                showGiftCardError(errorResponse?.message)
            }
            else -> {
                progressDialog.dismiss()
                showGiftCardError(null)
            }
        }
    }

    private suspend fun redeemGiftCard(promoCode: String, progressDialog: ProgressDialog) {
        // Logged only after validation succeeds, whereas submitCoupon logs before its request is
        // sent.
        logFs(AnalyticEvent.RedeemsPromo("gift_card"))
        val response = cyvitecApiService.redeemGiftCard(
            promoCode,
            cyvitecPreferences.userId()
        )
        when (response) {
            is ApiResult.Success -> {
                updateUserAndFinish("Gift card has been applied!")
            }
            is ApiResult.Failure.HttpFailure -> {
                val errorResponse = response.error
                showGiftCardError(errorResponse?.message)
            }
            else -> {
                showGiftCardError(null)
            }
        }
        // Dismissed after every outcome; on success, updateUserAndFinish starts its own coroutine,
        // so the dialog can close before the user refresh ends.
        progressDialog.dismiss()
    }

    private fun showGiftCardError(httpErrorMessage: String?) {
        // Maps the server message to text: "GiftCardNotFound" gives the "does not exist" text,
        // while null or any unlisted string gives the generic trouble message.
        val errorMessage = if (httpErrorMessage == "InvalidCoupon-AlreadyRedeemedByUser")
            "Sorry, that gift card code has already been redeemed."
        else if (httpErrorMessage == "GiftCardNotFound")
            "Sorry, that gift card code does not exist."
        else
            "Sorry, we're having trouble applying that gift card."
        showErrorDialog("Problem Redeeming Gift Card", errorMessage)
    }

    suspend fun submitCoupon(promoCode: String) {
        val progressDialog = indeterminateProgressDialog("Redeeming Coupon...")
        logFs(AnalyticEvent.RedeemsPromo("coupon"))
        when (
            val result = cyvitecApiService.applyCoupon(
                userID = cyvitecPreferences.userId(),
                sku = mealCreditProduct,
                couponRequest = CouponRequest(promoCode = promoCode)
            )
        ) {
            is ApiResult.Success -> {
                updateUserAndFinish("Promo code has been applied!")
            }
            is ApiResult.Failure.HttpFailure -> {
                val errorResponse = result.error
                var errorMessage = "Sorry, we're having trouble applying that promo code."
                // Coupons use "CouponCodeDoesNotExist" where gift cards use "GiftCardNotFound";
                // the already-redeemed string is shared by both paths.
                if (errorResponse?.message == "InvalidCoupon-AlreadyRedeemedByUser")
                    errorMessage = "Sorry, that promo code has already been redeemed."
                else if (errorResponse?.message == "CouponCodeDoesNotExist")
                    errorMessage = "Sorry, that promo code does not exist."
                showErrorDialog("Problem Applying Coupon", errorMessage)
            }
            is ApiResult.Failure -> {
                // Covers the non-HTTP failure types of ApiResult, which have no server message, so
                // only the generic text is shown.
                showErrorDialog("Problem Applying Coupon", "Sorry, we're having trouble applying that promo code.")
            }
        }
        progressDialog.dismiss()
    }

    private fun showErrorDialog(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.apply {
            setTitle(title)
            setMessage(message)
            // Cancelling only closes the dialog, so the user stays on this screen and can edit the
            // code and retry.
            setPositiveButton("Ok") { dialog, _ -> dialog.cancel() }
        }.show()
    }

    /**
     * Returns the launched Job at once; finishing waits until globalUserUpdate returns inside that
     * coroutine.
     */
    private fun updateUserAndFinish(message: String) = lifecycleScope.launch {
        currentUser.globalUserUpdate()
        showSuccessAndFinish(message)
    }

    private fun showSuccessAndFinish(message: String) {
        // The caller reads the message from the result intent under extraSnackBarMessage.
        val intent = Intent().putExtra(extraSnackBarMessage, message)
        setResult(RESULT_OK, intent)
        finish()
    }
}
