/*
 * Shows one term's menu and turns each meal add, swap or remove into a selection request, after a
 * chain of checks that may open a dialog first. onViewCreated loads the term's status, builds the
 * OrderSelectionUseCase and only then sets the Compose content, so menu callbacks never arrive
 * before selectionUsecase and termStatusesItem are assigned. addMeal checks, in order: whether the
 * meal exists, a skipped week, a paused plan, the surcharge prompt, the black sheet tray, and
 * unacknowledged warning tags. Each outcome ends in handleUpdate, which maps the returned
 * SelectionStatus to an error dialog, a banner update or an analytics event. headerTitle and
 * headerContentDescription are Compose state that updateActionBar writes and CoachingBarContent
 * reads.
 */
package com.cyvitec.cyvitec.order

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.usecases.MealPlanUseCase
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentOrderBinding
import com.cyvitec.cyvitec.models.isBst
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.models.unAcknowlagedWarningTags
import com.cyvitec.cyvitec.order.compose.MealsLoading
import com.cyvitec.cyvitec.order.compose.Menu
import com.cyvitec.cyvitec.order.filter.FilterActivity
import com.cyvitec.cyvitec.order.filter.FilterUtil
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import com.cyvitec.cyvitec.order.helpers.OrderSelectionUseCase
import com.cyvitec.cyvitec.order.helpers.OrderSelectionUseCase.SelectionStatus
import com.cyvitec.cyvitec.order.helpers.headerString
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.order.menu.NetworkCallback
import com.cyvitec.cyvitec.settings.confirmationdialogs.PremiumConfirmationDialog
import com.cyvitec.cyvitec.support.ZendeskStarter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt generates the Hilt_OrderFragment base, which inflates R.layout.fragment_order; the injected
 * lateinit fields are usable from onAttach onward.
 */
@AndroidEntryPoint(Fragment::class)
class OrderFragment : Hilt_OrderFragment(R.layout.fragment_order), OrderCallbacks {

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var skipUsecase: SkipUsecase

    @Inject
    lateinit var signUpUsecase: SignUpUseCase

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var selectionHelper: SelectionHelper

    @Inject
    lateinit var termHelper: TermHelper

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var featureFlagUseCase: FeatureFlagUseCase

    @Inject
    lateinit var zendeskStarter: ZendeskStarter

    @Inject
    lateinit var mealPlanUseCase: MealPlanUseCase

    @Inject
    lateinit var filterUtil: FilterUtil

    /**
     * CreateMethod.BIND binds to the view the constructor's layout already inflated; it does not
     * inflate a second one.
     */
    private val viewBinding: FragmentOrderBinding by viewBinding(CreateMethod.BIND)
    /**
     * Read once from the navigation arguments; requireArguments throws if the fragment was created
     * without a bundle. A value of -1 makes onViewCreated set up nothing.
     */
    internal val termId by lazy { OrderFragmentArgs.fromBundle(requireArguments()).termId }
    internal val viewModel: OrderViewModel by viewModels()
    // Compose state for the header, updated by updateActionBar
    val headerTitle = mutableStateOf("")
    /**
     * Read inside a semantics block in CoachingBarContent, so screen readers get the formatted
     * arrival-date text rather than the bare title.
     */
    val headerContentDescription = mutableStateOf("")

    /**
     * Assigned only after termStatusMap.get returns a non-null item. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var termStatusesItem: TermStatusesItem

    /**
     * Assigned in onViewCreated just before any Compose content is set. addAndUpdate,
     * swapAndUpdateMealWithExtra and removeAndUpdate throw if they are reached while it is still
     * unassigned.
     */
    private lateinit var selectionUsecase: OrderSelectionUseCase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no term the view stays as inflated: no menu, no header, no coaching bar.
        if (termId == -1) return
        lifecycleScope.launch {
            // If the term has no status, the whole setup is skipped and both lateinit fields stay
            // unassigned.
            termStatusMap.get(termId)?.let {
                termStatusesItem = it

                selectionUsecase =
                    OrderSelectionUseCase(
                        termStatusesItem,
                        v1ApiService,
                        selectionHelper,
                        termStatusMap,
                        termHelper,
                        planHelper,
                        cyvitecPreferences,
                    )
                // setupAdapter must run first because it calls viewModel.init, which the menu's
                // termItem flow depends on; evaluateStateForTerm then fills the header and makes
                // the menu view visible.
                setupAdapter()
                setupAllergenObserver()
                evaluateStateForTerm()

                viewBinding.coachingBar.setContent {
                    CoachingBarContent(this@OrderFragment)
                }
            }
        }
    }

    private fun setupAllergenObserver() {
        viewBinding.allergenDialog.setContent {
            ComposeXMLThemeWrapper {
                AllergenDialogContent(this@OrderFragment)
            }
        }
    }


    /**
     * Also called after the filter screen returns and when the user asks for a tray, so each call
     * re-inits the view model for the term and replaces the menu's Compose content.
     */
    private fun setupAdapter() {
        viewModel.init(termId)


        viewBinding.menuComposeView.setContent {
            ComposeXMLThemeWrapper {
                MenuContent(this@OrderFragment)
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. A cancelled result leaves the menu untouched.
     */
    private val filterResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent or missing extra both count as not filtered.
            val wasFiltered = result.data?.getBooleanExtra("allergen_filtered_out", false) ?: false

            // The dialog flag is set on every OK result, so a previous true is cleared when
            // nothing was filtered out.
            if (wasFiltered) {
                viewModel.setShowDisplayAllergensDialog(true)
            } else {
                viewModel.setShowDisplayAllergensDialog(false)
            }
            setupAdapter()
        }
    }

    fun showFilters() {
        logFs(AnalyticEvent.TapsFilters)
        val intent = FilterActivity.startIntent(requireContext(), termId)
        filterResult.launch(intent)
    }

    /**
     * Fetches the term status again, so termStatusesItem is refreshed along with the header. The
     * content description wraps the same header string in a formatted resource.
     */
    private fun updateActionBar() {
        lifecycleScope.launch {
            termStatusMap.get(termId)?.let {
                termStatusesItem = it
                headerTitle.value = termStatusesItem.headerString(orderHelper)
                headerContentDescription.value = getString(R.string.cd_order_arrival_date, termStatusesItem.headerString(orderHelper))
            }
        }
    }

    private fun evaluateStateForTerm() {
        updateActionBar()
        viewBinding.menuComposeView.show()
    }

    /**
     * Does nothing when the term is not skipped, and then handle never runs. Otherwise handle runs
     * only after the user confirms and the unskip request succeeds.
     */
    private fun promptForUnskip(handle: () -> Unit = {}) = lifecycleScope.launch {
        if (termHelper.isSkipped(termId = termId)) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.resume_delivery_title)
                .setMessage(getString(R.string.resume_delivery_message))
                .setPositiveButton(R.string.resume_meals) { dialog, _ ->
                    dialog.dismiss()
                    unskipTerm(
                        termId = termId,
                        handler = handle
                    )
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show().also { it.styleButtons() }
        }
    }

    /**
     * The unskip request is tagged "menu_term". On a false result only a toast is shown and
     * handler is not called.
     */
    private fun unskipTerm(termId: Int, handler: (() -> Unit)) {
        lifecycleScope.launch {
            val result = skipUsecase.unSkip(termId, "menu_term")
            if (result) {
                handler()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.resume_week_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Opens the detail screen through the host activity for the given meal id.
     */
    override fun mealTapped(mealId: Int) {
        val intent = MealDetailActivity.startIntent(requireContext(), mealId)
        requireActivity().startActivity(intent)
    }

    /**
     * Logs the event, then goes through the full addMeal check chain with default flags.
     */
    override fun addFavorite(mealId: Int) {
        logFs(AnalyticEvent.ClosesMealsYouLoved)
        addMeal(mealId = mealId)
    }

    override fun addMeal(mealId: Int, isHiddenMeal: Boolean) {
        addMeal(mealId = mealId, ignorePremium = false, isHiddenMeal = isHiddenMeal)
    }

    /**
     * The meal being swapped out is passed as mealId and the replacement as mealOption.
     * networkCallback is reached only if every check passes; any dialog or early return means it
     * is never called.
     */
    override fun swapMeals(
        swapFromThisMeal: Int,
        swapToThisMeal: Int,
        addExtraMeal: Boolean,
        networkCallback: NetworkCallback
    ) {
        addMeal(
            mealId = swapFromThisMeal,
            mealOption = swapToThisMeal,
            isExtraMeal = true,
            addExtraMeal = addExtraMeal,
            callback = networkCallback
        )
    }

    /**
     * Returns the launched Job. Each early return@launch ends the flow silently, without a message
     * to the user.
     */
    private fun addMeal(
        mealId: Int,
        ignorePremium: Boolean = false,
        mealOption: Int = 0,
        isExtraMeal: Boolean = false,
        addExtraMeal: Boolean = false,
        isHiddenMeal: Boolean = false,
        callback: NetworkCallback? = null
    ): Job = lifecycleScope.launch {
        // Looks the meal up in the term's meal list; an id that is not in the list makes the tap
        // do nothing.
        val meal =
            termStatusMap.mealsForTerm(termId).find { it.id == mealId } ?: return@launch
        // All four conditions must hold. For example, a surcharge meal with "surchargePrompt"
        // enabled and isPremiumMealsOk() returning false or null triggers the prompt, while
        // ignorePremium = true always skips it.
        var isPremium =
            (!ignorePremium && meal.hasSurcharge && featureFlagUseCase.isFeatureEnabled("surchargePrompt") && planHelper.isPremiumMealsOk() != true)
        // Checked before the pause and premium checks. The retry closure passes only mealId and
        // ignorePremium, so isHiddenMeal and the swap arguments fall back to their defaults on
        // retry.
        if (termHelper.isSkipped(termId = termId)) {
            promptForUnskip(handle = { addMeal(mealId = mealId, ignorePremium = ignorePremium) })
            return@launch
        }
        // A paused plan silently blocks adding.
        if (planHelper.isPaused()) return@launch

        if (isPremium) {
            // On confirmation the dialog calls addMeal again with ignorePremium = true, so the
            // surcharge check passes on the second run while the remaining checks run again.
            PremiumConfirmationDialog(
                requireContext(),
                v1ApiService,
                lifecycleScope,
                planHelper,
                currentUser, { addMeal(mealId = mealId, ignorePremium = true) }
            )
            return@launch
        }

        // A null answer from hasBlackSheetTray counts as no tray. "I have it" adds the meal (the
        // tray preference is saved meanwhile), and asking for a tray rebuilds the menu.
        if (meal.isBst && planHelper.hasBlackSheetTray() != true) {
            // Null when the meal has no unacknowledged warning tag.
            val tag = meal.unAcknowlagedWarningTags(cyvitecPreferences).firstOrNull()
            // Confirming adds the meal directly through addAndUpdate. That skips the warning-tag
            // dialog and the swap path even when this call came from swapMeals.
            BSTConfirmationDialog(
                requireContext(),
                v1ApiService,
                lifecycleScope,
                planHelper,
                currentUser,
                preferences = cyvitecPreferences,
                tag = tag,
                askForBst = { setupAdapter() },
                confirmed = { addAndUpdate(termId = termId, mealId = meal.id, isHiddenMeal = isHiddenMeal) }
            )
            return@launch
        } else if (meal.unAcknowlagedWarningTags(cyvitecPreferences).isNotEmpty()) {
            val tag = meal.unAcknowlagedWarningTags(cyvitecPreferences).first()
            WarningTagDialog(
                requireContext(),
                tag,
                cyvitecPreferences,
                { contactCs() },
                { addMeal(mealId = mealId, ignorePremium = ignorePremium) }
            )
        } else {
            // isExtraMeal is true only on the swapMeals path; with a null callback nothing is
            // sent.
            if (isExtraMeal) {
                callback?.let {
                    swapAndUpdateMealWithExtra(
                        termId = termId,
                        mealId = meal.id,
                        mealOption = mealOption,
                        addExtraMeal = addExtraMeal,
                        networkCallback = it
                    )
                }
            } else {
                addAndUpdate(termId = termId, mealId = meal.id, isHiddenMeal = isHiddenMeal)
            }
        }
    }

    /**
     * Opens a support chat through ZendeskStarter.
     */
    fun contactCs() {
        // Captured before launching, because activity is null once the fragment is detached.
        val activity = activity

        if (activity == null) {
            return
        }

        lifecycleScope.launch {
            zendeskStarter.startChat(activity)
        }
    }

    /**
     * CanNotPerform and SelectionNotMade are deliberately ignored. Objects are compared with ==,
     * and the data-carrying statuses are matched with is. Statuses not listed here fall through
     * with no effect.
     */
    private fun handleUpdate(status: SelectionStatus, mealId: Int? = null) {
        if (status == SelectionStatus.CanNotPerform || status == SelectionStatus.SelectionNotMade) return
        if (status == SelectionStatus.SoldOut) {
            showSoldOutDialog()
        } else if (status == SelectionStatus.Offline) {
            // Offline and IncreasePlanError share a title but differ in message.
            showSimpleError(R.string.offline_order_error, R.string.offline_order_title)
        } else if (status == SelectionStatus.IncreasePlanError) {
            showSimpleError(R.string.increase_plan_error, R.string.offline_order_title)
        } else if (status is SelectionStatus.SelectionConfirmed) {
            // Only a confirmed selection logs the finish event and updates the banner; ConfirmTerm
            // and ExtraMeals only run updateItem.
            logFs(AnalyticEvent.FinishesMealSelection(termId = status.termId.toString()))
            updateAddMoreBanner()
            mealId?.let { updateItem(it) }
        } else if (status is SelectionStatus.ConfirmTerm) {
            mealId?.let { updateItem(it) }
        } else if (status is SelectionStatus.ExtraMeals) {
            mealId?.let { updateItem(it) }
        } else if (status is SelectionStatus.RequestError) {
            showRequestErrorDialog()
        }
    }

    /**
     * Only ever hides the group and never shows it. For example, 3 selections against a maximum of
     * 4 hides it, while 4 of 4 leaves it unchanged.
     */
    private fun updateAddMoreBanner() = lifecycleScope.launch {
        val count = selectionHelper.totalSelectionQuantity(
            term = termId
        )
        if (count < termHelper.maxSelections(termId = termId)) {
            viewBinding.addMoreGroup.hide()
        }
    }

    private fun showSoldOutDialog() {
        showSimpleError(R.string.sold_out_message, R.string.sold_out_title)
    }

    private fun showRequestErrorDialog() {
        showSimpleError(R.string.request_error_message, R.string.request_error_title)
    }

    /**
     * The returned status and the meal id go straight into handleUpdate.
     */
    private fun addAndUpdate(termId: Int, mealId: Int, isHiddenMeal: Boolean) {
        lifecycleScope.launch {
            val result = selectionUsecase.addMeal(
                termId = termId,
                mealId = mealId,
                isHiddenMeal = isHiddenMeal
            )
            handleUpdate(result, mealId)
        }
    }

    /**
     * Runs the swap, then handles its status.
     */
    private fun swapAndUpdateMealWithExtra(termId: Int, mealId: Int, mealOption: Int, addExtraMeal: Boolean,
                                           networkCallback: NetworkCallback) {
        lifecycleScope.launch {
            val result = selectionUsecase.swapMeals(
                termId,
                mealId,
                mealOption,
                addExtraMeal
            )
            handleUpdate(result, mealId)
            // Called after handleUpdate whatever the status, so the menu's waiting state ends even
            // on errors.
            networkCallback.onNetworkCallCompleted()
        }
    }

    /**
     * A skipped week must be resumed first; removal then runs only if the unskip succeeds.
     */
    override fun removeMeal(mealId: Int) {
        lifecycleScope.launch {
            if (termHelper.isSkipped(termId = termId)) {
                promptForUnskip(handle = { removeAndUpdate(termId = termId, mealId = mealId) })
                return@launch
            }
            removeAndUpdate(termId = termId, mealId = mealId)
        }
    }

    /**
     * Public, and not checked for a skipped term; removeMeal performs that check before calling
     * it.
     */
    fun removeAndUpdate(termId: Int, mealId: Int) {
        lifecycleScope.launch {
            val result = selectionUsecase.removeMeal(
                termId = termId,
                mealId = mealId
            )
            handleUpdate(result, mealId)
        }
    }

    /**
     * Computes counts only for the analytics event; it changes no UI.
     */
    private fun updateItem(mealId: Int) = lifecycleScope.launch {
        val orderCount = selectionHelper.getSelectionQuantityForMeal(
            term = termId,
            mealId = mealId
        )
        // Without extras the term's own maximum applies; with extras it is the next plan's
        // maximum, or 0 when there is no next plan.
        val maxCount = if (!selectionHelper.hasExtras(term = termId)) {
            termHelper.maxSelections(termId = termId)
        } else {
            termHelper.nextPlanForTerm(termId = termId)?.maxSelections ?: 0
        }
        val totalOrderCount = selectionHelper.totalSelectionQuantity(
            term = termId
        )
        // For example, a maximum of 6 with 4 selected gives 2. With extras and no next plan, 0 − 4
        // gives −4.
        val remaining = maxCount - totalOrderCount
        logFs(
            AnalyticEvent.ModifyMealSelection(
                mealId = mealId.toString(),
                mealSelectionCount = orderCount.toString(),
                mealSelectionDiff = remaining.toString(),
                mealSelectionMax = maxCount.toString(),
                termId = termId.toString()
            )
        )
    }
}

/**
 * The menu's header: the delivery date with the filter button, then the coaching bar, whose
 * buttons run the host activity's actions.
 */
@Composable
fun CoachingBarContent(fragment: OrderFragment) {
    // The cast throws ClassCastException if this fragment is hosted by any activity other than
    // OrderActivity.
    val activity = fragment.requireActivity() as OrderActivity
    ComposeXMLThemeWrapper {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reads the fragment's mutableState values during composition, so the row
                // recomposes whenever updateActionBar changes them.
                Text(
                    fragment.headerTitle.value,
                    Modifier
                        .weight(1f)
                        .semantics { contentDescription = fragment.headerContentDescription.value },
                    style = cyvitecTypography.h5,
                )
                IconButton(onClick = fragment::showFilters) {
                    Icon(painterResource(R.drawable.filter), stringResource(R.string.menu_filters), tint = CyvitecOrange2)
                }
            }
            // The coaching bar's buttons are wired to the activity's callbacks, not the
            // fragment's.
            OrderHeader(fragment.termId, activity.headerCallbacks())
        }
    }
}

@Composable
fun AllergenDialogContent(fragment: OrderFragment) {
    // The flow is collected only while the lifecycle is at least STARTED.
    val showDialog by fragment.viewModel.showDisplayAllergensDialog.collectAsStateWithLifecycle()
    AllergensDialog(showDialog, fragment.viewModel)
}

/**
 * The loading cards until the term's menu is built, then the menu.
 */
@Composable
fun MenuContent(fragment: OrderFragment) {
    val termItem by fragment.viewModel.termItem.collectAsStateWithLifecycle()
    // A null termItem means the menu has not been built yet, so the loading cards stay on screen.
    termItem?.let { Menu(it, delegate = fragment, editFilters = fragment::showFilters) } ?: MealsLoading()
}
