/*
 * Shows the order summary for one term and lets the user change meal quantities from it. Once the
 * term's status loads, onViewCreated builds the selection use case, seeds a per-meal count map and
 * hands the Compose UI a set of callbacks. Increment and decrement go through the use case, and
 * handleUpdate turns each returned status into an error dialog or a refresh of counts and pricing.
 * Every exit, whether a back press, an empty selection or a skipped term, goes through
 * handleBackNavigation, which picks where to pop based on how many meals are selected.
 */
package com.cyvitec.cyvitec.order.summary

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.Fragment
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.extension.showRequestError
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.centsToCurrencyString
import com.cyvitec.cyvitec.databinding.FragmentOrderSummaryBinding
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.order.helpers.OrderSelectionUseCase
import com.cyvitec.cyvitec.order.helpers.showChangeSuccess
import com.cyvitec.cyvitec.order.home.MarketplaceUseCase
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.settings.confirmationdialogs.PremiumConfirmationDialog
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SummaryFragment : Hilt_SummaryFragment(R.layout.fragment_order_summary) {
    @Inject
    lateinit var selectionHelper: SelectionHelper

    /**
     * Built in onViewCreated rather than injected because it needs the term status. The callbacks
     * that use it reach the UI only after it is assigned.
     */
    private lateinit var selectionUsecase: OrderSelectionUseCase

    @Inject
    lateinit var marketplaceUseCase: MarketplaceUseCase

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var featureFlagUseCase: FeatureFlagUseCase

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var termHelper: TermHelper

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    private val viewBinding: FragmentOrderSummaryBinding by viewBinding()

    /**
     * Lazy, so the navigation arguments are read on first use and not while the fragment is being
     * constructed.
     */
    private val termId by lazy {
        SummaryFragmentArgs.fromBundle(requireArguments()).termId
    }

    /**
     * Programmatic exits call the same routine as a back press, so both follow the same pop rules.
     */
    private val finish = {
        handleBackNavigation()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fsUnMask(viewBinding.root)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Being enabled, it
        // replaces the default back behaviour for every press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        })
        lifecycleScope.launch {
            val termStatus = termStatusMap.get(termId)
            // With no status for the term the screen cannot be built, so it leaves at once.
            if (termStatus == null) {
                finish()
                return@launch
            }
            selectionUsecase = OrderSelectionUseCase(
                termStatus,
                v1ApiService,
                selectionHelper,
                termStatusMap,
                termHelper,
                planHelper,
                cyvitecPreferences
            )
            // Pricing fills in on its own coroutine. Until then the UI shows the empty
            // PriceDetails.
            updatePricing()
            val mealList = getMealList()
            // Only meals already selected are listed. Each gets an observable count so the UI
            // recomposes one row at a time. The keys are fixed here, and later refreshes only
            // update these entries.
            mealList.forEach {
                selectionCountMap[it.id] =  mutableIntStateOf(
                    selectionHelper.getSelectionQuantityForMeal(
                        termId,
                        it.id
                    )
                )
            }
            // Arguments are positional: edit delivery, finish, meal tap, increment, decrement.
            val callbacks = OrderSummaryScreenCallbacks(
                this@SummaryFragment::editDelivery,
                { finish() },
                this@SummaryFragment::mealTapped,
                this@SummaryFragment::increment,
                decrement
            )
            viewBinding.composeView.setContent {
                ComposeXMLThemeWrapper {
                    OrderSummaryUi (
                        priceDetails = mutablePriceData,
                        meals = mealList,
                        selectionCountMap = selectionCountMap,
                        callbacks = callbacks
                    )
                }
            }
        }
    }

    private fun mealTapped(itemId: Int) = lifecycleScope.launch {
        startActivity(MealDetailActivity.startIntent(requireContext(), itemId))
    }

    private fun increment(mealId: Int) {
        lifecycleScope.launch {
            val item = termStatusMap.getMeal(termId, mealId) ?: return@launch
            // Surcharged meals need a premium confirmation unless the plan already allows them
            if (item.hasSurcharge && featureFlagUseCase.isFeatureEnabled("surchargePrompt") && planHelper.isPremiumMealsOk() != true) {
                PremiumConfirmationDialog(
                    requireContext(),
                    v1ApiService,
                    lifecycleScope,
                    planHelper,
                    currentUser
                ) {
                    // On this path the meal is added only from the dialog's callback, not
                    // directly.
                    addAndUpdate(mealId)
                }
            } else {
                addAndUpdate(mealId)
            }
        }
    }

    private fun addAndUpdate(mealId: Int) = lifecycleScope.launch {
        val addStatus = selectionUsecase.addMeal(termId, mealId)
        // The meal id is passed along for the ConfirmTerm and ExtraMeals branches of handleUpdate,
        // which refresh this item by it.
        handleUpdate(addStatus, mealId)
    }

    /**
     * Declared as a lambda property so it can be passed to the callbacks as is.
     */
    private val decrement: (Int) -> Unit = { mealId: Int ->
        lifecycleScope.launch {
            val removeStatus = selectionUsecase.removeMeal(termId, mealId)
            handleUpdate(removeStatus, mealId)
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment is started. Only RESULT_OK refreshes the list and pricing.
     */
    private val editDeliveryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showChangeSuccess(termId)
            updatePricing()
        }
    }

    private fun editDelivery() {
        editDeliveryResult.launch(
            WeekOverWeekActivity.startIntent(requireContext(), termId, "order_summary")
        )
    }

    /**
     * Example with max 6: quantity 4 pops back to orderFragment. Quantity 6 on a term that is not
     * skipped pops one entry. Quantity 6 on a skipped term pops back to orderFragment. With
     * inclusive set to false, orderFragment itself stays on the stack.
     */
    private fun handleBackNavigation() {
        lifecycleScope.launch {
            val quantity = selectionHelper.totalSelectionQuantity(termId)
            val max = termHelper.maxSelections(termId)
            if (quantity < max) {
                findNavController().popBackStack(R.id.orderFragment, false)
                return@launch
            }
            if (!termHelper.isSkipped(termId)) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack(R.id.orderFragment, false)
            }
        }
    }

    /**
     * Keyed by meal id. Entries are filled in onViewCreated, and meals whose count drops to zero
     * stay in the map with 0.
     */
    private val selectionCountMap: MutableMap<Int, MutableIntState> = mutableMapOf()

    /**
     * Placeholder strings until updatePricing has loaded real values.
     */
    private val mutablePriceData = mutableStateOf(PriceDetails(
        "",
        "",
        "",
        "",
        ""
    ))

    private fun updatePricing() {
        lifecycleScope.launch {
            // If the sub-term or either pricing block is missing, the old price data is left in
            // place.
            val mealPrices =
                termHelper.subTermForTerm(termId)?.mealSelectionsPricing ?: return@launch
            val priceModel = termHelper.subTermForTerm(termId)?.subscriptionPricing ?: return@launch
            val count = termHelper.maxSelections(termId)
            // For example, a max of 6 selections gives the label "6 Meal Plan".
            val plan = "$count Meal Plan"
            // The surcharge line stays empty unless the surcharge is above zero. For example, 0
            // cents gives "", while a positive amount is formatted as currency.
            mutablePriceData.value = PriceDetails(
                priceModel.totalAmountCents.centsToCurrencyString(),
                priceModel.mealsBasePriceAmountCents.centsToCurrencyString(),
                plan,
                if (mealPrices.mealsSurchargeAmountCents > 0) mealPrices.mealsSurchargeAmountCents.centsToCurrencyString() else "",
                priceModel.shippingAmountCents.centsToCurrencyString()
            )
        }
    }

    /**
     * Confirming the term only refreshes the pricing shown here.
     */
    private fun confirmTerm() {
        updatePricing()
    }

    /**
     * This member wraps the imported Context extension of the same name, calling it through
     * requireContext(). It first refreshes the counts and closes the screen if the term is now
     * skipped.
     */
    private fun showChangeSuccess(termId: Int) {
        lifecycleScope.launch {
            updateList()
            requireContext().showChangeSuccess(termId, termHelper)
            if (termHelper.isSkipped(termId)) {
                finish()
            }
        }
    }

    private suspend fun updateItem(mealId: Int) {
        val itemCount = selectionHelper.getSelectionQuantityForMeal(termId, mealId)
        // Without extras, the allowance is the term's max. With extras, it is the next plan's max,
        // or 0 if there is no next plan. For example, a next-plan max of 8 with a total of 7 logs
        // 1 remaining.
        val totalAllowed = if (!selectionHelper.hasExtras(termId)) termHelper.maxSelections(
            termId
        ) else termHelper.nextPlanForTerm(termId)?.maxSelections ?: 0
        val total = selectionHelper.totalSelectionQuantity(termId)
        logFs(
            AnalyticEvent.ModifyMealSelection(
                mealId.toString(),
                total.toString(),
                (totalAllowed - total).toString(),
                totalAllowed.toString(),
                termId.toString()
            )
        )
        // Meals not in the map are ignored, so a meal not listed at load time gets no row update.
        selectionCountMap[mealId]?.intValue = itemCount
        // The screen closes only when this meal reached 0 and every listed count also sums to 0.
        // For example, counts {3:0, 5:0} close it, while {3:0, 5:2} do not.
        if (itemCount == 0 && selectionCountMap.values.sumOf { it.intValue } == 0) {
            finish()
        }
    }

    private fun updateList() {
        lifecycleScope.launch {
            val list = getMealList()
            // An empty list means nothing is selected, so the screen closes before touching the
            // counts.
            if (list.isEmpty()) {
                finish()
                return@launch
            }
            // Only refreshes the existing keys. Newly selected meals are not added here.
            selectionCountMap.keys.forEach {
                selectionCountMap[it]?.intValue = selectionHelper.getSelectionQuantityForMeal(
                    termId,
                    it
                )
            }
        }
    }

    /**
     * Keeps meals with a quantity above zero and sorts them by title, giving the order the UI
     * shows.
     */
    private suspend fun getMealList(): List<MealSummary> {
        return termStatusMap.mealsForTerm(termId)
            .filter { selectionHelper.getSelectionQuantityForMeal(termId, it.id) > 0 }
            .sortedBy {
                it.title
            }
    }

    private suspend fun handleUpdate(status: OrderSelectionUseCase.SelectionStatus, mealId: Int? = null) {
        // These two statuses change nothing and show nothing, so the method returns quietly.
        if (
            status == OrderSelectionUseCase.SelectionStatus.CanNotPerform ||
            status == OrderSelectionUseCase.SelectionStatus.SelectionNotMade
        ) {
            return
        }
        if (status == OrderSelectionUseCase.SelectionStatus.SoldOut) {
            showSimpleError(R.string.sold_out_message, R.string.sold_out_title)
        } else if (status == OrderSelectionUseCase.SelectionStatus.Offline) {
            showSimpleError(R.string.offline_order_error, R.string.offline_order_title)
        } else if (status == OrderSelectionUseCase.SelectionStatus.IncreasePlanError) {
            showSimpleError(R.string.increase_plan_error, R.string.offline_order_title)
        } else if (status is OrderSelectionUseCase.SelectionStatus.SelectionConfirmed) {
            // This status carries its own meal id, so the mealId parameter is not used here.
            updateItem(status.mealId)
        } else if (status is OrderSelectionUseCase.SelectionStatus.ConfirmTerm) {
            // The item is refreshed before pricing so the count and totals both reflect the
            // confirmed term.
            if (mealId != null) { updateItem(mealId) }
            confirmTerm()
        } else if (status is OrderSelectionUseCase.SelectionStatus.ExtraMeals) {
            if (mealId != null) { updateItem(mealId) }
        } else if (status is OrderSelectionUseCase.SelectionStatus.RequestError) {
            requireActivity().showRequestError(R.string.request_error_message, R.string.request_error_title)
        }
    }
}
