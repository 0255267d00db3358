/*
 * Shows the meal plan settings screen as a list of rows built from PlanHelper, CurrentUser,
 * CyvitecPreferences and a payment record request, and routes each tapped row to another screen or
 * to a pause, resume or cancel flow. onCreate sets up the toolbar and the plan summary, and
 * onResume refreshes that summary, checks that a plan still exists and rebuilds the list, so the
 * list reflects changes made on screens opened from it. Pause and cancel first show a confirmation
 * dialog, or a committed-plan dialog, before calling the v1 service. After that call succeeds they
 * clear selections, refresh the user and rebuild the list before opening a survey in a custom tab.
 * Resume subscribes to the current plan again and refreshes the summary and the list on success.
 */
package com.cyvitec.cyvitec.settings.subscription

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.launchCustomTabUrl
import com.cyvitec.cyvitec.core.extension.setupActionBar
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivitySubscriptionSettingsBinding
import com.cyvitec.cyvitec.models.PauseCancelRequest
import com.cyvitec.cyvitec.models.SubscribeRequest
import com.cyvitec.cyvitec.models.SubscriptionType
import com.cyvitec.cyvitec.models.network.HttpError
import com.cyvitec.cyvitec.settings.SettingsListAdapter
import com.cyvitec.cyvitec.settings.SettingsListAdapter.DoubleRowSettingsItem
import com.cyvitec.cyvitec.settings.SettingsListAdapter.SettingsItem
import com.cyvitec.cyvitec.settings.SettingsListAdapter.SingleRowSettingsItem
import com.cyvitec.cyvitec.settings.account.SettingsShippingActivity
import com.cyvitec.cyvitec.subscription.orderhistory.OrderHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the fields below before onCreate runs, so none of them may be read earlier, for
 * example in a property initializer.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionSettingsActivity : Hilt_SubscriptionSettingsActivity(R.layout.activity_subscription_settings) {

    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var featureFlagUseCase: FeatureFlagUseCase
    @Inject lateinit var planHelper: PlanHelper
    @Inject lateinit var selectionHelper: SelectionHelper
    @Inject lateinit var cyvitecApiService: CyvitecApiService
    @Inject lateinit var cyvitecPreferences: CyvitecPreferences
    @Inject lateinit var v1Service: CyvitecApiV1Service

    /**
     * Binds the layout passed to the superclass constructor, so the view ids used here must exist
     * in activity_subscription_settings.
     */
    internal val viewBinding by viewBinding(ActivitySubscriptionSettingsBinding::bind)

    /**
     * These titles both label the rows and identify them on tap: handleSettingsItemClick compares
     * the clicked row's title against them, so two resources with the same text would send both
     * rows to whichever branch comes first.
     */
    internal val paymentItem by lazy { getString(R.string.subscription_settings_payment_item) }
    internal val orderHistory by lazy { getString(R.string.subscription_settings_history_item) }
    internal val premiumMeals by lazy { getString(R.string.subscription_settings_premium) }
    internal val shippingItem by lazy { getString(R.string.subscription_settings_shipping_item) }
    internal val pauseItem by lazy { getString(R.string.subscription_settings_pause_item) }
    internal val resumeItem by lazy { getString(R.string.subscription_settings_resume_item) }
    internal val promoItem by lazy { getString(R.string.apply_promo) }
    internal val cancelItem by lazy { getString(R.string.subscription_settings_cancel_item) }
    internal val autofillItem by lazy { getString(R.string.subscription_settings_autofill) }
    internal val replacementItem by lazy { getString(R.string.subscription_settings_subs) }

    // Refreshes the plan and the settings list when a launched screen returns.
    internal val subscribeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // setSubscription closes the screen when no plan remains, for example after the launched
        // screen removed it.
        setSubscription()
        setupListAdapter()
    }

    // Refreshes the plan and the settings list, then shows any snackbar message the promo screen returned.
    private val promoResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setSubscription()
        setupListAdapter()
        // The snackbar shows only for RESULT_OK with a message extra; other results still get the
        // refresh above.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("Extra snack bar message")?.let {
                Snackbar.make(viewBinding.lvSubscriptionSettings, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.fsUnMask()
        logFs(AnalyticEvent.OpensMealPlanSettings)
        setupActionBar(
            viewBinding.settingsSubscriptionToolbar,
            getString(R.string.activity_title_subscription)
        )
        // Checks the plan early so a user without one never sees the screen settle; the list
        // itself is built later, in onResume.
        setSubscription()
        lifecycleScope.launch {
            // The two lambdas are the summary's click actions, one for the global plan and one for
            // delivery management; planHelper supplies the data it shows.
            viewBinding.subSettingsPlanSummary
                .setUp({ LaunchGlobalPlan(this@SubscriptionSettingsActivity)() }, { OpenDeliveryMgmt(this@SubscriptionSettingsActivity)() }, planHelper)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The refresh is awaited inside this coroutine, but setSubscription and
            // setupListAdapter each start their own coroutine and are not awaited, so the list may
            // be rebuilt even while finish is pending.
            viewBinding.subSettingsPlanSummary.refresh(planHelper)
            setSubscription()
            setupListAdapter()
        }
    }

    /**
     * finish only schedules the close, so callers go on after the returned Job without knowing
     * whether the screen is ending.
     */
    private fun setSubscription() = lifecycleScope.launch {
        if (planHelper.currentPlan() == null) finish()
    }

    /**
     * Replaces the whole adapter on each call rather than updating rows, so any call site can
     * safely rebuild after state changes.
     */
    internal fun setupListAdapter() = lifecycleScope.launch {
        viewBinding.lvSubscriptionSettings.adapter =
            SettingsListAdapter(this@SubscriptionSettingsActivity, settingsItemList())
        // The handler is a suspend function because pause, resume and cancel need suspend calls,
        // so each tap starts a coroutine tied to this activity's lifecycle.
        viewBinding.lvSubscriptionSettings.setOnItemClickListener { parent, _, index, _ ->
            lifecycleScope.launch {
                handleSettingsItemClick(parent, index)
            }
        }
    }

    internal fun applyPromo() {
        val popupActivityIntent = Intent(this, SubscriptionApplyPromoActivity::class.java)
        promoResult.launch(popupActivityIntent)
    }

    /**
     * Rows are added in a fixed order: payment, shipping, autofill, substitutions, premium
     * (flag-gated), order history, promo, cash (only with a user), commitment, then pause, resume
     * and cancel depending on plan state.
     */
    private suspend fun settingsItemList(): MutableList<SettingsItem> {
        val settingsList = mutableListOf<SettingsItem>()
        // Payment Item (last 4 digits of the default card when known)
        val paymentString = withContext(Dispatchers.IO) { getPaymentString() }
        settingsList.add(
            if (paymentString == null) SingleRowSettingsItem(paymentItem)
            else DoubleRowSettingsItem(paymentItem, paymentString)
        )
        // Shipping Address Item (first address line when known)
        val user = currentUser.get()
        // Falls back to a single-line row when the user, their address or its first line is null.
        settingsList.add(
            user?.shippingAddress?.line1?.let { DoubleRowSettingsItem(shippingItem, it) }
                ?: SingleRowSettingsItem(shippingItem)
        )
        // Autofill Item
        val autofillString = StringBuilder()
            .append(
                if (planHelper.doubleFill()) getString(R.string.paired_meals)
                else getString(R.string.assorted_meals)
            )
            .append(", ")
            .append(
                if (planHelper.breakfastAutofill() == true) getString(R.string.breakfast_autofill_ok)
                else getString(R.string.no_breakfast_autofill)
            )
            .append(", ")
            .append(
                if (planHelper.surchargedAutofill() == true) getString(R.string.surcharge_autofill_ok)
                else getString(R.string.no_surcharge_autofill)
            )
        settingsList.add(DoubleRowSettingsItem(autofillItem, autofillString.toString()))

        val replacementMealsString =
            if (planHelper.doNotReplaceMeals()) getString(R.string.dont_substitute)
            else getString(R.string.subs_ok)
        settingsList.add(
            DoubleRowSettingsItem(
                replacementItem,
                replacementMealsString
            )
        )
        // Premium Meals
        val surchargePrompt = featureFlagUseCase.isFeatureEnabled("surchargePrompt")
        // Without the surchargePrompt flag there is no premium row, so its click branch can never
        // match.
        if (surchargePrompt) {
            val surchargeSubTitle =
                if (planHelper.isPremiumMealsOk() == true) getString(R.string.dont_confirm_premium_short)
                else getString(R.string.confirm_premium_every_short)
            settingsList.add(DoubleRowSettingsItem(premiumMeals, surchargeSubTitle))
        }
        // Order History Item
        settingsList.add(SingleRowSettingsItem(orderHistory))

        // Apply Promo Item
        settingsList.add(SingleRowSettingsItem(promoItem))

        // The Cyvitec Cash row needs a loaded user, so it is left out when currentUser has none.
        user?.let {
            // Cyvitec Cash Item
            settingsList.add(
                DoubleRowSettingsItem(
                    getString(R.string.cyvitec_cash),
                    user.totalOffOrder()
                )
            )
        }

        // The weeks form wins over the meals form. With commitmentWeeks 12 and weeksRemaining 5
        // the row reads "Fulfill by <date>, 5 of 12 weeks remaining.". With zero commitment weeks
        // and zero meals remaining, no commitment row is added.
        val commitment = user?.subscription?.commitment_details
        if (commitment != null) {
            val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
            val fulfillBy = dateFormat.format(commitment.commitmentDurationDate)
            if (commitment.commitmentWeeks > 0) {
                val commitmentString =
                    "Fulfill by $fulfillBy, ${commitment.weeksRemaining} " +
                        "of ${commitment.commitmentWeeks} weeks remaining."
                settingsList.add(
                    DoubleRowSettingsItem(getString(R.string.meal_plan_commitment), commitmentString)
                )
            } else if (commitment.mealsRemaining > 0) {
                val commitmentString =
                    "Fulfill by $fulfillBy, ${commitment.mealsRemaining} of" +
                        " ${commitment.commitmentMeals} meals remaining."
                settingsList.add(
                    DoubleRowSettingsItem(getString(R.string.meal_plan_commitment), commitmentString)
                )
            }
        }
        // Pause Plan Item
        if (planHelper.active()) settingsList.add(SingleRowSettingsItem(pauseItem))
        // Resume Plan Item
        if (planHelper.isPaused()) settingsList.add(SingleRowSettingsItem(resumeItem))

        // Cancel Plan Item
        if (!planHelper.committed()) settingsList.add(SingleRowSettingsItem(cancelItem))
        return settingsList
    }

    /**
     * Returns null when there is no stored customer id, the request fails, no default source is
     * set or no listed source has the default's id.
     */
    private suspend fun getPaymentString(): String? {
        val customerId = cyvitecPreferences.customerId ?: return null
        val userId = cyvitecPreferences.userId()
        return when (val result = cyvitecApiService.getCustomerPaymentRecord(userId, customerId)) {
            is ApiResult.Success -> with(result.value) {
                default_source?.let { source ->
                    sources.data.firstOrNull { it.id == source }?.let { paymentSource ->
                        "Ends in ${paymentSource.last4}"
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Logs the tap before branching, so committed users who only see the committed dialog are
     * counted too.
     */
    internal suspend fun cancelSubscriptionAlert() {
        logFs(AnalyticEvent.TapsCancelMealPlan)
        if (planHelper.committed()) {
            showCommittedDialog()
        } else {
            logFs(AnalyticEvent.ViewsCancelConfirmationRequest)
            // The positive button keeps the plan and just closes the dialog through its null
            // listener; only the negative button goes on to the cancel request.
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.cancel_confirmation_message)
                .setPositiveButton(R.string.do_not_cancel, null)
                .setNegativeButton(R.string.cancel_my_plan) { dialog, _ ->
                    dialog.dismiss()
                    cancelSubscription()
                }
                .show()
                .styleButtons()
        }
    }

    /**
     * The progress dialog appears before the plan id is read, and the cancel request is sent for
     * the current plan id.
     */
    private fun cancelSubscription() = lifecycleScope.launch {
        val progressDialog = indeterminateProgressDialog("Canceling...").apply { show() }
        val planId = planHelper.currentPlan()?.id ?: return@launch
        val body = PauseCancelRequest(planId)
        val userId = cyvitecPreferences.userId()
        when (val result = v1Service.cancelSubscription(userId, body)) {
            is ApiResult.Success -> {
                clearAllSelections()
                updateUserAndLaunchCancelSurvey()
            }
            is ApiResult.Failure -> {
                // Only an HTTP failure whose error body is an HttpError can carry the
                // committed-plan message; network and unknown failures fall through to the generic
                // error.
                val error = (result as? ApiResult.Failure.HttpFailure)?.error as? HttpError
                // The server can refuse even when the local committed check passed, so this path
                // shows the same committed dialog as the pre-check.
                if (error?.message == "UnableToCancelCommittedSubscription") {
                    showCommittedDialog()
                } else {
                    showSimpleError(R.string.cancel_plan_error)
                }
            }
        }
        // The event is logged whatever the outcome, since it comes after the when block.
        logFs(AnalyticEvent.CancelsMealPlan)
        progressDialog.dismiss()
    }

    /**
     * The survey opens only after the user refresh succeeds; the list rebuild comes first so the
     * screen shows the new plan state behind the custom tab.
     */
    private suspend fun updateUserAndLaunchCancelSurvey() {
        // Update user and send cancel plan survey
        if (currentUser.globalUserUpdate() is ApiResult.Success) {
            setupListAdapter()
            val url = "https://forms.example/to/CANCEL_FORM_ID?userid=${cyvitecPreferences.userId()}" +
                "&source=android"
            launchCustomTabUrl(url)
        }
    }

    /**
     * Same shape as cancelSubscriptionAlert: a committed plan shows the committed dialog,
     * otherwise confirming goes on to the pause request.
     */
    internal suspend fun pauseSubscriptionAlert() {
        logFs(AnalyticEvent.TapsPauseMealPlan)
        if (planHelper.committed()) {
            showCommittedDialog()
        } else {
            logFs(AnalyticEvent.ViewsPauseConfirmationRequest)
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.pause_confirmation_message)
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(R.string.pause_my_plan) { dialog, _ ->
                    dialog.dismiss()
                    makePauseSubscriptionCall()
                }
                .show()
                .styleButtons()
        }
    }

    /**
     * Finds the next Monday, counting today: on a Wednesday the loop adds five days, and on a
     * Monday it adds none.
     */
    private fun showCommittedDialog() {
        val calendar = Calendar.getInstance()
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Formats the date as an abbreviated weekday, an abbreviated month and the day number,
        // each abbreviation followed by a period, in US locale, then puts it into the
        // committed_message text.
        val format = SimpleDateFormat("E., MMM. d", Locale.US)
        val message = getString(R.string.committed_message, format.format(calendar.time))
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.skip_weeks) { dialog, _ ->
                dialog.dismiss()
                // Skipping weeks is the alternative given to committed users, so the negative
                // button opens delivery management.
                Intent(this, DeliveryMgmtActivity::class.java)
                    .also { startActivity(it) }
            }
            .show()
            .styleButtons()
    }

    /**
     * Mirrors cancelSubscription step for step, with its own server message for a committed plan
     * and its own error string.
     */
    private fun makePauseSubscriptionCall() = lifecycleScope.launch {
        val progressDialog = indeterminateProgressDialog("Pausing...").apply { show() }
        val planId = planHelper.currentPlan()?.id ?: return@launch
        val body = PauseCancelRequest(planId)
        val userId = cyvitecPreferences.userId()
        when (val result = v1Service.pauseSubscription(userId, body)) {
            is ApiResult.Success -> {
                clearAllSelections()
                updateUserAndLaunchPauseSurvey()
            }
            is ApiResult.Failure -> {
                val error = (result as? ApiResult.Failure.HttpFailure)?.error as? HttpError
                if (error?.message == "UnableToPauseCommittedSubscription") {
                    showCommittedDialog()
                } else {
                    showSimpleError(R.string.pause_plan_error)
                }
            }
        }
        // Logged on success and on failure alike, then the progress dialog closes.
        logFs(AnalyticEvent.PausesMealPlan)
        progressDialog.dismiss()
    }

    private suspend fun updateUserAndLaunchPauseSurvey() {
        // Update user and send pause plan survey
        if (currentUser.globalUserUpdate() is com.slack.eithernet.ApiResult.Success) {
            setupListAdapter()
            val url = "https://forms.example/to/PAUSE_FORM_ID?userid=${cyvitecPreferences.userId()}" +
                "&source=android"
            launchCustomTabUrl(url)
        }
    }

    /**
     * Runs before the user refresh after a pause or cancel, so saved user selections are cleared
     * first.
     */
    private fun clearAllSelections() {
        selectionHelper.clearAllUserSelections()
    }

    /**
     * With no current plan this returns before any dialog is shown; otherwise the dialog is handed
     * to resumeSubscriptionBody, which dismisses it after the request.
     */
    internal suspend fun resumeSubscription() {
        val plan = planHelper.currentPlan() ?: return
        indeterminateProgressDialog("Resuming...").apply { show() }
            .also {
                // A separate coroutine is started, so this function returns once the dialog is up
                // and before the resume request finishes.
                lifecycleScope.launch {
                    resumeSubscriptionBody(plan, it)
                }
            }
    }

    /**
     * The clicked row is matched by its title string against the lazy title fields, so row order
     * in settingsItemList does not matter here.
     */
    private suspend fun handleSettingsItemClick(adapterView: AdapterView<*>?, position: Int) {
        val settingsItem = adapterView!!.getItemAtPosition(position) as SettingsListAdapter.SettingsItem
        when(settingsItem.title) {
            paymentItem -> {
                // flag that we're just modifying payment data
                val paymentIntent = Intent(this, PaymentInfoActivity::class.java)
                // The extra tells PaymentInfoActivity it is editing payment data.
                paymentIntent.putExtra("just_modifying_payment", true)
                startActivity(paymentIntent)
            }
            shippingItem -> {
                val shippingIntent = Intent(this, SettingsShippingActivity::class.java)
                // The shipping screen gets its own editing flag under a different key than the
                // payment screen's.
                shippingIntent.putExtra("just_modifying", true)
                startActivity(shippingIntent)
            }
            premiumMeals -> {
                val premiumMealRemoval = Intent(this, SubscriptionConfirmPremiumActivity::class.java)
                startActivity(premiumMealRemoval)
            }
            autofillItem -> {
                val autofillIntent = Intent(this, SubscriptionAutofillActivity::class.java)
                startActivity(autofillIntent)
            }
            replacementItem -> {
                val replacementIntent = Intent(this, SubscriptionSubstitutionsActivity::class.java)
                startActivity(replacementIntent)
            }
            promoItem -> {
                // Goes through promoResult so the list refreshes and any message comes back as a
                // snackbar.
                applyPromo()
            }
            orderHistory -> {
                val orderHistoryIntent = Intent(this, OrderHistoryActivity::class.java)
                startActivity(orderHistoryIntent)
            }
            pauseItem -> {
                pauseSubscriptionAlert()
            }
            resumeItem -> {
                resumeSubscription()
            }
            cancelItem -> {
                cancelSubscriptionAlert()
            }
        }
    }

    private suspend fun resumeSubscriptionBody(plan: SubscriptionType, progressDialog: ProgressDialog) {
        // Uses the default ship period from PlanHelper, or 1 when none is set.
        val preferredShipPeriod = planHelper.defaultShipPeriod()?.shipPeriod ?: 1
        val subReq = SubscribeRequest(plan.id, preferredShipPeriod)
        when(val subResponse = v1Service.subscribeToPlan(cyvitecPreferences.userId(), subReq)) {
            is ApiResult.Success -> {
                // The summary and list refresh only if the user refresh also succeeds; a failed
                // user refresh after a successful subscribe shows no error.
                val userUpdate = currentUser.globalUserUpdate()
                if (userUpdate is ApiResult.Success) {
                    logFs(AnalyticEvent.OrderResumePlanCta("meal_plan_settings"))
                    // Refresh
                    viewBinding.subSettingsPlanSummary.refresh(planHelper)
                    setupListAdapter()
                }
            }
            is ApiResult.Failure -> {
                showSimpleError(R.string.resume_week_error)
            }
        }

        // Reached after both success and failure, so the dialog from resumeSubscription is always
        // closed once the request returns.
        progressDialog.dismiss()
    }
}
