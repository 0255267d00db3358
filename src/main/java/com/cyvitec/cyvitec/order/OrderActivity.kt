/*
 * Hosts the meal-ordering flow for one term, whose Int id comes in as an intent extra. In onCreate
 * it checks that id, starts loading add-on listings, sets the navigation graph with the id as the
 * start argument, draws a Compose coaching bar, and then, in a coroutine, loads the term status
 * and builds the selection use case from it. The confirmation sheet and plan submission use that
 * loaded status and use case, so they rely on the load having finished. Moves between the order,
 * add-on and summary destinations depend on buildConfigProvider.isDev: only dev builds pass
 * through the add-on menu. While the activity is resumed, a destination listener sets
 * isOrderSummaryFragment, which shows or hides the coaching bar.
 */
package com.cyvitec.cyvitec.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ComposeXMLThemeWrapper
import com.cyvitec.cyvitec.core.di.OrderHelper
import com.cyvitec.cyvitec.core.extension.indeterminateProgressDialog
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.ActivatePlanResult
import com.cyvitec.cyvitec.core.usecases.MealPlanUseCase
import com.cyvitec.cyvitec.core.utils.BuildConfigProvider
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.ActivityOrderBinding
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.addons.AddOnMenuFragmentDirections
import com.cyvitec.cyvitec.order.addons.AddOnsUseCase
import com.cyvitec.cyvitec.order.addons.SelectionsConfirmedListener
import com.cyvitec.cyvitec.order.filter.FilterUtil
import com.cyvitec.cyvitec.order.helpers.OrderSelectionUseCase
import com.cyvitec.cyvitec.order.home.MarketplaceUseCase
import com.cyvitec.cyvitec.settings.confirmationdialogs.SelectionConfirmBottomSheet
import com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class OrderActivity : Hilt_OrderActivity(R.layout.activity_order),
    SelectionsConfirmedListener {

    /**
     * Binds with ActivityOrderBinding::bind to the layout passed to the constructor, so it reads
     * views the activity has already inflated rather than inflating its own.
     */
    val viewBinding by viewBinding(ActivityOrderBinding::bind)

    @Inject
    lateinit var selectionHelper: SelectionHelper

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var termStatusMap: TermStatusUsecase

    @Inject
    lateinit var planHelper: PlanHelper

    @Inject
    lateinit var termHelper: TermHelper

    @Inject
    lateinit var v1ApiService: CyvitecApiV1Service

    @Inject
    lateinit var v1CacheApiService: V1CacheApiService

    @Inject
    lateinit var cyvitecPreferences: CyvitecPreferences

    @Inject
    lateinit var skipUsecase: SkipUsecase

    @Inject
    lateinit var mealPlanUseCase: MealPlanUseCase

    @Inject
    lateinit var addOnsUseCase: AddOnsUseCase

    @Inject
    lateinit var marketplaceUseCase: MarketplaceUseCase

    @Inject
    lateinit var filterUtil : FilterUtil

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    /**
     * Assigned only by initializeSelectionUseCase after the term status loads; if the lookup
     * returns null it stays unset, so addExtrasAndUpdatePlan relies on that load having finished.
     */
    private lateinit var selectionUsecase: OrderSelectionUseCase

    /**
     * Read lazily from the extra stored under termKey, with -1 meaning no id was passed;
     * startIntent(context, 42) yields 42 here.
     */
    private val termId by lazy {
        intent.getIntExtra(OrderActivity.termKey, -1)
    }

    /**
     * Set asynchronously in onCreate, so exitMenuData checks isInitialized before reading it,
     * since back can be pressed before the lookup returns.
     */
    private lateinit var termStatusesItem: TermStatusesItem

    private lateinit var navController: NavController

    /**
     * Compose state that starts true, is written by destinationChangedListener and is read by the
     * coaching bar to show or hide itself.
     */
    val isOrderSummaryFragment = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fsUnMask(viewBinding.root)

        // Without a term id there is nothing to order, so the activity closes before any
        // navigation or loading is set up.
        if (termId == -1) {
            finish()
            return
        }

        // Runs without being awaited in lifecycleScope, so it proceeds alongside the rest of setup
        // and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            addOnsUseCase.getListings()
        }

        //Set nav controller
        navController =
            (supportFragmentManager.findFragmentById(R.id.orderNavContainer) ?: return)
                .findNavController().apply {
                    // If the nav host fragment is missing, onCreate returns early and
                    // navController stays unset, which is why onResume and onPause check
                    // isInitialized. The OrderFragmentArgs bundle hands termId to the graph's
                    // start destination.
                    setGraph(R.navigation.order_nav_graph, OrderFragmentArgs(termId).toBundle())
                }

        viewBinding.coachingBar.setContent {
            ComposeXMLThemeWrapper {
                // Keyed on the flag, so the modifier is rebuilt when it changes, for example 36dp
                // tall on the summary and 0dp elsewhere.
                val modifier = remember(isOrderSummaryFragment.value) {
                    Modifier
                        .clipToBounds()
                        .padding(horizontal = 10.dp)
                        .then(
                            if (isOrderSummaryFragment.value) {
                                Modifier.height(36.dp)
                            } else Modifier.height(0.dp)
                        )
                }
                // Uses the same flag, so the bar animates in or out while its height is switched
                // by the modifier above.
                AnimatedVisibility(
                    visible = isOrderSummaryFragment.value,
                    modifier = modifier
                ) {
                    // The no-op onClick replaces the header's order-summary action, so tapping
                    // that action here does nothing.
                    CoachingBar(
                        onClick = { }
                    )
                }
            }
        }

        //Initialize Selection Use Case
        lifecycleScope.launch {
            // A null status ends the coroutine quietly, leaving both the term status and the
            // selection use case unset.
            termStatusesItem = termStatusMap.get(termId) ?: return@launch
            // Logged only after the status is assigned, because enterMenuData reads
            // termStatusesItem.maxSelections without checking it.
            logFs(enterMenuData())
            initializeSelectionUseCase()
        }

    }

    override fun onResume() {
        super.onResume()
        // Added only while resumed and removed in onPause. NavController calls a newly added
        // listener at once with the current destination, so the flag is correct after each resume.
        if (::navController.isInitialized) navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onPause() {
        super.onPause()
        if (::navController.isInitialized) navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * For example, arriving at summaryFragment sets the flag to true and showing orderFragment
     * sets it to false.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        isOrderSummaryFragment.value = destination.id == R.id.summaryFragment
    }

    /**
     * Logs the exit and clears this term's extras before the default back handling, so both happen
     * only on back presses and not when leaving through navigateToHome.
     */
    override fun onBackPressed() {
        logFs(exitMenuData())
        selectionHelper.clearExtrasForTerm(termId)
        super.onBackPressed()
    }

    internal fun navigateToOrderSummary() {
        // With no else branch, the summary, any other destination or a null destination does
        // nothing.
        when (navController.currentDestination?.id) {
            R.id.orderFragment -> {
                navController.navigate(
                    OrderFragmentDirections.actionOrderFragmentToSummaryFragment(termId)
                )
            }

            // From the add-on menu this defers to navigateToSummary, which picks its action by
            // build type.
            R.id.addOnMenuFragment -> {
                navigateToSummary()
            }
        }
    }

    internal fun completeButtonNavigation() {
        // In dev builds the order screen first continues to the add-on menu and the modal comes
        // from there. Other builds open the modal straight from the order screen.
        when (navController.currentDestination?.id) {
            R.id.orderFragment -> {
                logFs(AnalyticEvent.OrderContinueCta)
                if (buildConfigProvider.isDev) {
                    navController.navigate(
                        OrderFragmentDirections.actionOrderFragmentToAddOnMenuFragment(termId)
                    )
                } else {
                    showSelectionsConfirmedModal()
                }
            }

            R.id.addOnMenuFragment -> {
                showSelectionsConfirmedModal()
            }
        }
    }

    /**
     * "menu_term" is the same source tag used for unskip and resume-plan analytics.
     */
    internal fun launchWeekOverWeekActivity() {
        this.startActivity(
            WeekOverWeekActivity.startIntent(
                context = this,
                termId = termId,
                source = "menu_term",
            )
        )
    }

    internal fun promptForUnskip() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.resume_delivery_title)
            .setMessage(getString(R.string.resume_delivery_message))
            .setPositiveButton(R.string.resume_meals) { dialog, _ ->
                dialog.dismiss()
                unskipTerm(termId)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
            .styleButtons()
    }

    private fun unskipTerm(termId: Int) {
        lifecycleScope.launch {

            // Only a false result shows feedback, as a short toast. Success shows nothing here.
            val successful = skipUsecase.unSkip(termId, "menu_term")

            if (!successful) {
                Toast.makeText(this@OrderActivity, getString(R.string.resume_week_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    internal fun promptForResumePlan() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.resume_delivery_title)
            .setMessage(getString(R.string.resume_delivery_message))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                logFs(AnalyticEvent.ReactivateMealPlanFromMealsPage)
                // The launched coroutine runs on its own, so dismissing the dialog right after
                // does not cancel the resume.
                resumeSubscription()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
            .styleButtons()
    }

    private fun initializeSelectionUseCase() {
        // Combines the injected services with the loaded term status, so it must run after
        // termStatusesItem is assigned.
        this.selectionUsecase = OrderSelectionUseCase(
            termStatusesItem = termStatusesItem,
            v1ApiService = v1ApiService,
            selectionHelper = selectionHelper,
            termStatusMap = termStatusMap,
            termHelper = termHelper,
            planHelper = planHelper,
            cyvitecPreferences = cyvitecPreferences
        )
    }

    internal fun addExtrasAndUpdatePlan() {
        lifecycleScope.launch {
            // The dialog stays up across the suspending submit and the status handling, and is
            // dismissed only once both are done.
            val progressBar = indeterminateProgressDialog("Adding meals...")
            progressBar.show()
            val status = selectionUsecase.updatePlanAndSubmit(termId)
            handleUpdate(status)
            progressBar.dismiss()
        }
    }

    private fun handleUpdate(status: OrderSelectionUseCase.SelectionStatus) {
        // ConfirmTerm, ExtraMeals, CanNotPerform and SelectionNotMade show nothing. Only SoldOut,
        // Offline, IncreasePlanError and RequestError show dialogs, and SelectionConfirmed only
        // logs.
        when (status) {
            OrderSelectionUseCase.SelectionStatus.CanNotPerform -> {}
            OrderSelectionUseCase.SelectionStatus.SelectionNotMade -> {}
            is OrderSelectionUseCase.SelectionStatus.ConfirmTerm -> {}
            is OrderSelectionUseCase.SelectionStatus.ExtraMeals -> {}
            OrderSelectionUseCase.SelectionStatus.SoldOut -> {
                showSoldOutDialog()
            }
            OrderSelectionUseCase.SelectionStatus.Offline -> {
                showSimpleError(
                    R.string.offline_order_error,
                    R.string.offline_order_title
                )
            }
            OrderSelectionUseCase.SelectionStatus.IncreasePlanError -> {
                showSimpleError(
                    R.string.increase_plan_error,
                    R.string.offline_order_title
                )
            }
            is OrderSelectionUseCase.SelectionStatus.SelectionConfirmed -> {
                // The event takes the term id as a string, for example 42 becomes "42".
                logFs(AnalyticEvent.FinishesMealSelection(status.termId.toString()))
            }

            is OrderSelectionUseCase.SelectionStatus.RequestError -> {
                showRequestErrorDialog()
            }
        }
    }

    private fun showSoldOutDialog() {
        showSimpleError(R.string.sold_out_message, R.string.sold_out_title)
    }

    private fun showRequestErrorDialog() {
        showSimpleError(R.string.request_error_message, R.string.request_error_title)
    }

    /**
     * Implements SelectionsConfirmedListener. The sheet gets the loaded term status and can lead
     * to either the summary or the home screen, and it is shown without a fragment tag.
     */
    override fun showSelectionsConfirmedModal() {
        SelectionConfirmBottomSheet(
            termStatusesItem = termStatusesItem,
            v1CacheApiService = v1CacheApiService,
            cyvitecPreferences = cyvitecPreferences,
            marketplaceUseCase = marketplaceUseCase,
            orderHelper = orderHelper,
            goToSummary = { navigateToSummary() },
            goHome = { navigateToHome() }
        ).show(
            supportFragmentManager,
            null
        )
    }

    /**
     * The coaching bar's buttons run this activity's actions, on the menu and on the summary.
     */
    internal fun headerCallbacks() = OrderHeaderOnClickCallbacks(
        resumePlan = ::promptForResumePlan,
        activeShowSkipAdjust = ::launchWeekOverWeekActivity,
        activeOrderSummary = ::navigateToOrderSummary,
        promptUnSkip = ::promptForUnskip,
        addExtrasAndUpdatePlan = ::addExtrasAndUpdatePlan,
        completeButton = ::completeButtonNavigation,
    )

    /**
     * The summary's coaching bar: the order header in its summary form.
     */
    @Composable
    private fun CoachingBar(onClick: () -> Unit) {
        // copy keeps every header callback from headerCallbacks except activeOrderSummary, which
        // becomes onClick.
        OrderHeader(termId, headerCallbacks().copy(activeOrderSummary = onClick), isOrderSummary = true)
    }

    private fun navigateToHome() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it, including this one, are cleared.
        val intent = Intent(this, MainActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        this.startActivity(intent)
    }

    private fun navigateToSummary() {
        val isDev = buildConfigProvider.isDev

        // Each branch uses an action defined on one destination, so it expects dev builds to come
        // here from the add-on menu and other builds from the order screen, matching
        // completeButtonNavigation's routing.
        if (isDev) {
            navController.navigate(
                AddOnMenuFragmentDirections.actionAddOnMenuFragmentToSummaryFragment2(termId)
            )
        } else {
            navController.navigate(
                OrderFragmentDirections.actionOrderFragmentToSummaryFragment(termId)
            )
        }
    }

    private fun resumeSubscription() = lifecycleScope.launch {
        val progressBar = indeterminateProgressDialog("Resuming...")
        progressBar.show()
        // An Error shows the same resume error text used for unskip, and Success logs a resume
        // event tagged "menu_term".
        when (val result = mealPlanUseCase.resumeSubscription()) {
            is ActivatePlanResult.Error -> {
                showSimpleError(R.string.resume_week_error)
            }
            is ActivatePlanResult.Success -> {
                logFs(AnalyticEvent.OrderResumePlanCta("menu_term"))
            }
        }
        progressBar.dismiss()
    }

    private fun exitMenuData(): AnalyticEvent.ExitsMenu {
        // Falls back to "0" when the status has not loaded, for example when back is pressed
        // before termStatusMap.get returns.
        val maxSelections = if (this::termStatusesItem.isInitialized) {
            termStatusesItem.maxSelections.toString()
        } else "0"
        val selectionCount = selectionHelper.totalSelectionQuantity(termId).toString()
        val menuId = termId.toString()
        return AnalyticEvent.ExitsMenu(selectionCount, maxSelections, menuId)
    }

    private suspend fun enterMenuData(): AnalyticEvent.OpensMenu {
        val selectionCount = selectionHelper.totalSelectionQuantity(termId).toString()
        val maxSelections = termStatusesItem.maxSelections.toString()
        val menuId = termId.toString()
        // Counts the applied filter keys, so two active filters report "2".
        val filterCount = filterUtil.getAllAppliedFilterKeys().size.toString()

        return AnalyticEvent.OpensMenu(filterCount, selectionCount, maxSelections, menuId)
    }

    companion object {
        /**
         * Callers should launch this activity through this method, since onCreate closes it when
         * termKey is absent.
         */
        fun startIntent(context: Context, termId: Int): Intent {
            return Intent(context, OrderActivity::class.java).apply {
                putExtra(termKey, termId)
            }
        }

        const val termKey = "order_term"
    }

}
