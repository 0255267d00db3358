/*
 * Collects card details from the card input widget, exchanges them for a Stripe card token, then
 * registers that token with the backend as a payment source and makes it the default. onCreate
 * resolves the publishable key in a coroutine and initializes PaymentConfiguration with it. The
 * save menu item starts submission, which checks that key, tokenizes on the IO dispatcher and then
 * makes the two backend calls in order, because the default call needs the id returned by the add
 * call. A progress dialog covers the flow. Success returns RESULT_OK and finishes, while failures
 * show a generic error or a rate-limit dialog with a support option.
 */
package com.cyvitec.cyvitec.settings

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.slack.eithernet.ApiResult
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import com.cyvitec.cyvitec.BuildConfig
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.HTTP_RATE_LIMIT
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.logThread
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.network.NetworkResult
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityStripeCardInfoBinding
import com.cyvitec.cyvitec.models.network.AddPaymentRequest
import com.cyvitec.cyvitec.models.network.DefaultPaymentRequest
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.support.ZendeskStarter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.HttpException
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class StripeCardInfoActivity : Hilt_StripeCardInfoActivity(R.layout.activity_stripe_card_info) {

    /**
     * Bound lazily to the layout passed to the superclass constructor.
     */
    private val viewBinding: ActivityStripeCardInfoBinding by viewBinding(ActivityStripeCardInfoBinding::bind)
    @Inject lateinit var cyvitecPreferences: CyvitecPreferences
    @Inject lateinit var cyvitecApiService: CyvitecApiService
    @Inject lateinit var zendeskStarter: ZendeskStarter
    @Inject lateinit var mappConfigUseCase: MappConfigUseCase
    /**
     * Assigned inside the coroutine launched from onCreate, so it may still be uninitialized when
     * the user taps save; submitPaymentInformation checks for that before using it.
     */
    lateinit var key : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = viewBinding.root
        setContentView(contentView)
        lifecycleScope.launch {
            // Dev builds use the test key from resources. Otherwise the key comes from the remote
            // config, falling back to an empty string when the config or its key is null, and an
            // empty key later stops submission with the generic error.
            if(BuildConfig.IS_DEV) key = getString(R.string.STRIPE_TEST_KEY) else key = mappConfigUseCase.getMappConfig()?.stripe_publishable_key ?: ""
            PaymentConfiguration.init(this@StripeCardInfoActivity, key)
        }

        setupActionBar(viewBinding.stripeCardInfoToolbar, getString(R.string.add_payment_method))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_payment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true from savePayment marks the save item as handled; any other item gets the
        // default handling.
        return if (item.itemId == R.id.billingPaymentSaveItem) {
            savePayment()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun savePayment(): Boolean {
        logFs(AnalyticEvent.AddPaymentAttempted)

        submitPaymentInformation()

        return true
    }

    /**
     * Runs on the main thread and shows a progress dialog before any validation, so each early
     * exit below must dismiss it.
     */
    private fun submitPaymentInformation() {
        val dialog = indeterminateProgressDialog(getString(R.string.saving_payment_information))
        dialog.show()
        val cardParamsToSave: CardParams =
            viewBinding.cardInputWidget.cardParams ?: run {
                dialog.dismiss()
                return
            }

        lifecycleScope.launch {
            if (!::key.isInitialized || key.isEmpty()) {
                dialog.dismiss()
                showError()
                return@launch
            }
            // Tokenization is a blocking network call, so it runs on the IO dispatcher. Its
            // outcome is wrapped in NetworkResult so the code below can branch on it without
            // exceptions.
            val result: NetworkResult<Token> = withContext(Dispatchers.IO) {
                try {
                    val stripe = Stripe(this@StripeCardInfoActivity, key)
                    val tokenSynchronous: Token = stripe.createCardTokenSynchronous(cardParamsToSave)
                    logThread("Network Request")
                    NetworkResult.Success(tokenSynchronous)
                } catch (throwable: Throwable) {
                    // Only an HttpException whose error body is non-blank JSON is parsed into
                    // HttpError and returned as an Http result. Any other throwable, or a blank or
                    // non-JSON body, becomes a plain Error.
                    val httpException = throwable as? HttpException
                    val errorBody = httpException?.response()?.errorBody()
                    val rawJson = errorBody?.string()
                    val isJson = errorBody?.contentType() == "application/json".toMediaType()
                    if (!rawJson.isNullOrBlank() && isJson) {
                        val httpError = Gson().fromJson(rawJson, HttpError::class.java)
                        NetworkResult.Http(httpError, throwable)
                    } else {
                        NetworkResult.Error(throwable)
                    }
                }
            }

            when (result) {
                is NetworkResult.Success -> {
                    val token = result.data
                    val customerId = cyvitecPreferences.customerId
                    // Adding a source requires a stored customer id; without one the flow stops
                    // with the generic error before any backend call.
                    if (customerId == null) {
                        dialog.dismiss()
                        showError()
                        return@launch
                    }
                    val memberId = cyvitecPreferences.userId()
                    val body = AddPaymentRequest(token.id)
                    val addResult =
                        cyvitecApiService.addPaymentSource(memberId, customerId, body)

                    when (addResult) {
                        is ApiResult.Success -> {
                            // The id of the newly added source is what setDefaultPaymentSource
                            // needs, so the add call must complete first.
                            val paymentId = addResult.value.extra.id
                            val defaultBody = DefaultPaymentRequest(paymentId)
                            cyvitecApiService.setDefaultPaymentSource(memberId, customerId, defaultBody)
                            dialog.dismiss()
                            // RESULT_OK tells the launching screen that a payment method was
                            // saved.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        is ApiResult.Failure.HttpFailure -> {
                            // Backend rate limiting gets its own dialog offering support; any
                            // other HTTP status falls back to the generic error.
                            if (addResult.code == HTTP_RATE_LIMIT) {
                                dialog.dismiss()
                                showRateLimitError()
                            } else {
                                dialog.dismiss()
                                showError()
                            }
                        }

                        is ApiResult.Failure -> {
                            // Network, API and unknown failures share the generic error. The
                            // HttpFailure branch comes first because a when with is-checks takes
                            // the first matching branch.
                            dialog.dismiss()
                            showError()
                        }
                    }
                }
                is NetworkResult.Error -> {
                    dialog.dismiss()
                    Timber.e(result.throwable, "Failed to get stripe key")
                    showError()
                }
            }
        }
    }

    /**
     * Defaults to the generic add-payment message; every caller in this class uses the default.
     */
    private fun showError(message: String = getString(R.string.add_payment_generic_error)) {
        showSimpleError(message)
    }

    private fun showRateLimitError() {
        // The negative button only closes the dialog, while the positive button opens a support
        // chat through zendeskStarter.
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.rate_limit_title))
            .setMessage(getString(R.string.add_payment_rate_limit))
            .setNegativeButton(getString(R.string.ok)) { _, _ -> }
            .setPositiveButton(getString(R.string.contact_cs)) { _, _ ->
                zendeskStarter.startChat(this)
            }
            .show()
        // Styling is applied after show() because AlertDialog buttons are only created once the
        // dialog is shown.
        dialog.styleButtons()
    }

}
