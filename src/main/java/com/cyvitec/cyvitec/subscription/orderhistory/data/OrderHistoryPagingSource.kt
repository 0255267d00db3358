/*
 * Pages a user's order history from the v1 API into a flat list of receipt rows for the Paging
 * library. Each load first makes sure review summaries are present, fetching them on page 0 or
 * when none are loaded yet. It then fetches the requested page and flattens each receipt into a
 * header, then either a no-meals marker or meal rows followed by a spacer. The reviewSummaries
 * field carries over between loads, so later pages use the summaries fetched earlier. Paging runs
 * forward only, because prevKey is always null.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.extension.isPositive
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.network.CookableReviewSummary
import com.cyvitec.cyvitec.subscription.orderhistory.ReciptUi
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.OrderHistoryResponse

class OrderHistoryPagingSource(
    private val v1ApiService: CyvitecApiV1Service,
    private val userId: Int
): PagingSource<Int, ReciptUi>() {
    /**
     * This is read while converting a page, so load assigns it before it calls toReciptUi.
     */
    private lateinit var reviewSummaries: List<CookableReviewSummary>

    override fun getRefreshKey(state: PagingState<Int, ReciptUi>): Int? {
        // Since pages never set prevKey, the key comes from nextKey - 1 of the page nearest the
        // anchor: a nextKey of 3 gives 2. The last page, with a null nextKey, or no anchor gives
        // null, so the refresh starts at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val nextKey = anchorPage?.prevKey?.let { it + 1 }
                ?: anchorPage?.nextKey?.let { it - 1 }
            nextKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReciptUi> {
        // The API's pages are 0-based.
        val page = params.key ?: 0

        // Review summaries load with the first page (or the first load at all), and later pages
        // reuse them.
        if (page == 0 || !::reviewSummaries.isInitialized) {
            // A failed review request yields an empty list, so meal rows get a null review state
            // and the load still goes on.
            reviewSummaries = loadReviews()
        }

        // A failed request gives an error result, so the list can show it and offer a retry.
        val orderHistoryPage = loadForPage(page)
            ?: return LoadResult.Error(IllegalStateException("Order history request failed"))
        val items = orderHistoryPage.toReciptUi()

        // This uses the page and size from the response rather than the requested key. For page 1
        // with size 10 it gives 20: with a total of 25 the next key is 2, and with a total of 20
        // it is null.
        val currentListSize = (orderHistoryPage.page + 1) * orderHistoryPage.size
        val nextPage = if (currentListSize >= orderHistoryPage.totalOrderCount) {
            null
        } else {
            page + 1
        }

        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = nextPage
        )
    }

    private suspend fun loadForPage(pageIndex: Int): OrderHistoryResponse? {
        // Every ApiResult failure becomes null, and load turns that null into LoadResult.Error.
        return when (val result = v1ApiService.getOrderHistory(userId, pageIndex)) {
            is ApiResult.Success -> {
                result.value
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }

    private fun OrderHistoryResponse.toReciptUi(): List<ReciptUi> {
        val results = mutableListOf<ReciptUi>()
        this.receipts?.forEach { receiptItem ->
            results.add(ReciptUi.Header(receiptItem))

            if (receiptItem.noMealsShipped()) {
                results.add(ReciptUi.NoMeals)
            } else {
                // Counts the meals by id, so ids [5, 5, 7] give {5=2, 7=1}: one row per distinct
                // meal, carrying its count.
                val groupedMeals = receiptItem.selectedMeals.groupingBy { it.id }.eachCount()
                groupedMeals.forEach {
                    // find takes the first meal with that id, so any fields that differ on later
                    // duplicates are ignored.
                    receiptItem.selectedMeals.find { meal -> meal.id == it.key }?.let { meal ->
                        val mealSubtitle = meal.subtitle

                        // If no summary matches this meal, existingReviewPositive stays null.
                        val mealReviewSummary = reviewSummaries.firstOrNull { summary -> summary.mealId == meal.id }

                        results.add(
                            ReciptUi.ReceiptMeal(
                                imageUrl = meal.image(),
                                count = it.value,
                                title = meal.title,
                                subtitle = mealSubtitle,
                                autoSelect = meal.selectedAutomatically,
                                mealId = meal.id,
                                meal = meal,
                                existingReviewPositive = mealReviewSummary?.isPositive()
                            )
                        )
                    }
                }

                // The spacer follows meal rows only; a NoMeals receipt gets none.
                results.add(ReciptUi.Spacer)
            }
        }
        return results
    }

    fun Meal.image(): String {
        // A meal with no main image URL gets an empty string.
        return this.mainImageUrl() ?: ""
    }

    private suspend fun loadReviews() : List<CookableReviewSummary> {
        return when (val result = v1ApiService.getReviewSummaries(userId = userId)) {
            is ApiResult.Success  ->{
                // A successful response with null reviews is treated as having no reviews.
                result.value.reviews ?: listOf()
            }
            is ApiResult.Failure -> {
                listOf()
            }
        }
    }
}
