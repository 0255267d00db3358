/*
 * Shows the user's past orders as a paged list and sends each row action to a receipt screen, a
 * tracking tab, a meal screen, a review sheet or the oven. onViewCreated builds the adapter with
 * these callbacks first, because initList and showLoadingState both read it. initList streams
 * paged data into the adapter, and showLoadingState watches the adapter's load states to switch
 * the spinner, the empty message and the error dialog. Both collectors run in the view lifecycle
 * scope, so they stop when the view is destroyed.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.ImageLoader
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.launchCustomTabUrl
import com.cyvitec.cyvitec.core.extension.showSimpleError
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.databinding.FragmentOrderHistoryBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.order.mealdetails.MealDetailActivity
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.handleStartCookResult
import com.cyvitec.cyvitec.oven.attribution.MealReviewBottomSheet
import com.cyvitec.cyvitec.subscription.orderhistory.data.OrderHistoryPagingSource
import com.cyvitec.cyvitec.subscription.orderhistory.receipt.ReceiptDetailsActivity
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ReceiptsItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class OrderHistoryFragment : Hilt_OrderHistoryFragment(R.layout.fragment_order_history) {

    @Inject lateinit var v1ApiService: CyvitecApiV1Service
    @Inject lateinit var cyvitecPreferences: CyvitecPreferences
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var ovenStarter: OvenStarter

    private val viewBinding by viewBinding(FragmentOrderHistoryBinding::bind)
    /**
     * Assigned in onViewCreated; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OrderHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.fsUnMask()
        logFs(AnalyticEvent.OpensOrderHistory)

        adapter = OrderHistoryAdapter(
            imageLoader = imageLoader,
            detailCallback = ::startReceiptDetails,
            trackingCallback = ::showTracking,
            mealDetailCallback = ::showMealDetails,
            reviewMeal = ::rateMeal,
            cookMeal = { startCooking(it) },
        )
        viewBinding.orderHistoryRecyclerView.adapter = adapter

        initList()
        showLoadingState()
    }

    private fun initList() {
        // Pages hold 5 orders. With placeholders off, adapter.itemCount counts only loaded orders,
        // which is what the empty check in showLoadingState relies on.
        val pagingConfig = PagingConfig(pageSize = 5, enablePlaceholders = false)

        // Pager calls this factory for each new paging source, such as after invalidation, so
        // userId is read again at each call rather than once.
        val pager = Pager(pagingConfig) { OrderHistoryPagingSource(v1ApiService, cyvitecPreferences.userId()) }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when newer paging data arrives, so
            // only the latest stream feeds the adapter.
            pager.flow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    // Spinner while refreshing, empty message once a refresh finished without items
    private fun showLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { loadState ->
                val isLoading = loadState.refresh is LoadState.Loading
                val isFinished = loadState.refresh is LoadState.NotLoading
                // For example, if a refresh ends as NotLoading with 0 orders, the empty message
                // shows. While loading, isFinished is false, so only the spinner is visible.
                val isEmpty = isFinished && adapter.itemCount == 0

                viewBinding.loadingBar.isVisible = isLoading
                viewBinding.noMeals.isVisible = isEmpty
                // A failed page shows an error; OK loads it again.
                if (loadState.refresh is LoadState.Error || loadState.append is LoadState.Error) {
                    showSimpleError(R.string.request_error_message, R.string.request_error_title) { adapter.retry() }
                }
            }
        }
    }

    private fun showTracking(trackingLink: String?) {
        // A null, empty or whitespace-only link falls to the error branch.
        if (trackingLink?.isNotBlank() == true) {
            logFs(AnalyticEvent.OpensOrderTracking)
            // The tab opens only while the fragment is attached to an activity; otherwise nothing
            // happens.
            activity?.let { it.launchCustomTabUrl(trackingLink) }
        } else {
            showSimpleError(R.string.tracking_not_avalible_message, R.string.tracking_not_avalible)
        }
    }

    private fun rateMeal(meal: Meal, callback: (Boolean) -> Unit) {
        // The sheet receives the adapter's callback and is added without a tag.
        MealReviewBottomSheet(meal, callback).show(childFragmentManager, null)
    }

    private fun startReceiptDetails(item: ReceiptsItem) {
        startActivity(ReceiptDetailsActivity.getStartIntent(requireContext(), item))
    }

    private fun showMealDetails(meal: Meal, image: ComposeView, title: TextView) {
        // Only meal.id is put into the intent.
        val intent = MealDetailActivity.startIntent(requireContext(), meal.id)
        startActivity(intent)
    }

    /**
     * If the meal has no barcode, the coroutine ends without contacting the oven or handling a
     * result.
     */
    private fun startCooking(meal: Meal) = lifecycleScope.launch {
        val status = ovenStarter.startCooking(meal.mealBarcode ?: return@launch)
        handleStartCookResult(status)
    }
}
