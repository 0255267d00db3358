/*
 * Lets the user edit a shipping address, has the server validate it, and saves either the server's
 * address or the user's own. onCreate fills the form from the current user's stored address. The
 * save menu item runs checkInputs and then updateShippingAddress. A valid result, or the user's
 * answer to a suggestion, goes to setValidatedShippingAddress, which saves the address, refreshes
 * the user and meal selections, and passes to onAddressUpdated and finishAddressChange. Both
 * network steps return silently when no customer id is stored.
 */
package com.cyvitec.cyvitec.settings.account

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.extension.toPlainPhoneString
import com.cyvitec.cyvitec.core.extension.valueList
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySettingsShippingBinding
import com.cyvitec.cyvitec.models.Address
import com.cyvitec.cyvitec.settings.subscription.PaymentInfoActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsShippingActivity : Hilt_SettingsShippingActivity(R.layout.activity_settings_shipping) {

    companion object {
        /**
         * Boolean intent extra key. When true, a successful save closes this screen instead of
         * opening PaymentInfoActivity.
         */
        const val modifyingAddressExtra = "just_modifying"
    }

    private val viewBinding by viewBinding(ActivitySettingsShippingBinding::bind)

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var cyvitecApiService: CyvitecApiService

    @Inject
    lateinit var v1Service: CyvitecApiV1Service

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var selectionHelper: SelectionHelper

    /**
     * Lazy, so the intent is read only when first needed. A missing extra reads as false, and the
     * flow then continues to the payment screen.
     */
    private val justModifyingAddress: Boolean by lazy {
        intent.getBooleanExtra(modifyingAddressExtra, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logFs(AnalyticEvent.OpensShipping)

        setupActionBar(viewBinding.settingsShippingToolbar, "Shipping Address")

        viewBinding.run {
            // Formats the phone number as the user types. updateShippingAddress reads it back
            // through toPlainPhoneString, so the formatting is not sent to the server.
            shippingPhoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }

        lifecycleScope.launch {
            // When there is no user or no stored address, the form stays empty for a first-time
            // entry.
            currentUser.get()?.shippingAddress?.let { populateFormFromAddress(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_settings_shipping, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Saving starts only if every required field has text; otherwise checkInputs has already
        // flagged the first empty one. In both cases the item is still passed on to super.
        if (item.itemId == R.id.settingsShippingSaveItem && checkInputs()) {
            updateShippingAddress()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun populateFormFromAddress(address: Address) {
        viewBinding.run {
            shippingNameEditText.setText(address.userName)
            shippingLine1EditText.setText(address.line1)
            shippingLine2EditText.setText(address.line2)
            shippingCityEditText.setText(address.city)
            shippingStateEditText.setText(address.state)
            shippingZipEditText.setText(address.zipCode)
            shippingPhoneEditText.setText(address.phone)
        }
    }

    private fun updateShippingAddress() = lifecycleScope.launch {
        // Returns before any dialog is shown, so with no customer id the save tap has no visible
        // effect.
        val customerId = cyvitecPreferences.customerId ?: return@launch

        val progressDialog = indeterminateProgressDialog(message = "Validating address...")
        progressDialog.show()

        val inputAddress = viewBinding.run {
            Address(
                userName = shippingNameEditText.text.toString(),
                line1 = shippingLine1EditText.text.toString(),
                line2 = shippingLine2EditText.text.toString(),
                city = shippingCityEditText.text.toString(),
                state = shippingStateEditText.text.toString(),
                zipCode = shippingZipEditText.text.toString(),
                phone = shippingPhoneEditText.toPlainPhoneString()
            )
        }

        // A valid result saves the server's returned address, not the typed one. An invalid result
        // either shows an error or offers the returned address as a suggestion. A request failure
        // shows the same error.
        when (val result = cyvitecApiService.validateShippingAddress(
            userId = cyvitecPreferences.userId(),
            customerId = customerId,
            body = inputAddress.serverRepresentation()
        )) {
            is ApiResult.Success -> {
                if (result.value.valid) {
                    setValidatedShippingAddress(result.value.address)
                } else {
                    // An invalid result with an empty address means there is nothing to suggest,
                    // so only the error is shown.
                    if (result.value.address.isEmptyShippingAddress) {
                        showAddressParseError()
                    } else {
                        showAddressSuggestion(inputAddress, result.value.address)
                    }
                }
            }
            is ApiResult.Failure -> {
                showAddressParseError()
            }
        }

        // Runs after every branch. setValidatedShippingAddress launches its own coroutine with its
        // own dialog, so this dialog closes while the save is still running.
        progressDialog.dismiss()
    }

    private fun showAddressSuggestion(
        submittedAddress: Address,
        recommendedAddress: Address
    ) {
        // Both buttons save an address. OK saves the recommended one, and No saves the submitted
        // form exactly as typed.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.address_recommend_title)
            .setMessage(recommendedAddress.readableAddress)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                setValidatedShippingAddress(recommendedAddress)
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                setValidatedShippingAddress(submittedAddress)
            }
            .show()
            .styleButtons()
    }

    private fun showAddressParseError() {
        this.showSimpleError(message = R.string.address_validation_error)
    }

    private fun setValidatedShippingAddress(address: Address) = lifecycleScope.launch {
        val customerId = cyvitecPreferences.customerId ?: return@launch
        val progressDialog = indeterminateProgressDialog(message = "Setting address...")
        progressDialog.show()

        // Read before the update call, because globalUserUpdate later replaces the cached user and
        // the old network could no longer be read.
        val oldNetwork = currentUser.get()?.shippingAddress?.network()

        when (val result = cyvitecApiService.updateShippingAddress(
            userId = cyvitecPreferences.userId(),
            customerId = customerId,
            body = address.serverRepresentation()
        )) {
            is ApiResult.Success -> {
                val newNetwork = result.value.address?.network()
                // Warns only when a previous address existed and its network differs from the new
                // one. Old network A with new network B, or with a null new address, gives true. A
                // user with no previous address never gets the warning.
                val losingSelections = oldNetwork != null && oldNetwork != newNetwork

                currentUser.globalUserUpdate()
                // Rebuilds the meal selections from fresh term status, so selections that no
                // longer fit the new address are reflected.
                selectionHelper.setUp(termStatusMap.get(true).valueList())
                onAddressUpdated(losingSelections)
            }
            is ApiResult.Failure -> {
                // A failed save reuses the address validation error message rather than a separate
                // save error.
                showAddressParseError()
            }
        }

        progressDialog.dismiss()
    }

    private fun onAddressUpdated(losingSelections: Boolean) {
        if (losingSelections) {
            this.showSimpleError(
                message = "Because of the changes you made to your delivery settings, some meals you’ve already selected are no longer available. Please review all upcoming meal orders.",
                title = "Some meals no longer available"
            ) {
                // Navigation waits until the user dismisses the warning, so the message is seen
                // before leaving the screen.
                finishAddressChange()
            }
        } else {
            finishAddressChange()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun finishAddressChange() {
        logFs(AnalyticEvent.ChangeShippingAddress)

        // In modify mode the screen closes. Otherwise PaymentInfoActivity is opened without
        // finishing this screen, so Back returns here.
        if (justModifyingAddress) {
            finish()
        } else {
            startActivity(
                Intent(
                    this,
                    PaymentInfoActivity::class.java
                )
            )
        }
    }

    private fun checkInputs(): Boolean {
        viewBinding.run {
            listOf(
                shippingNameEditText,
                shippingLine1EditText,
                shippingCityEditText,
                shippingStateEditText,
                shippingZipEditText,
                shippingPhoneEditText
            ).forEach { editText ->
                if (TextUtils.isEmpty(editText.text.toString())) {
                    editText.error = "Field required"
                    editText.requestFocus()
                    return false
                }
            }
        }

        return true
    }
}
