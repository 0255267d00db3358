/*
 * Drives a filter screen: loadFilters fetches filter groups from the cache API and stores them,
 * then rebuilds a FiltersLoaded state from them; filterOn, filterOff and clearAll rebuild it again
 * after changing FilterUtil. Each rebuild asks FilterUtil for the selection state, the result
 * count and whether any filter is applied. The first loadFilters records the applied keys so that
 * finish can report whether they changed and whether a meal outside the allergen filter already
 * has a quantity in the order. The result counts and the finish check read termId.
 */
package com.cyvitec.cyvitec.order.filter.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.StringProvider
import com.cyvitec.cyvitec.models.network.FilterGroup
import com.cyvitec.cyvitec.order.filter.FilterUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterListViewModel @Inject constructor(
    private val v1CacheApiService: V1CacheApiService,
    private val filterUtil: FilterUtil,
    private val selectionHelper: SelectionHelper,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Stays 0 until setTermId is called; the count and allergen queries use whatever value it
     * holds when they run.
     */
    private var termId = 0
    val contentState: MutableState<ContentState> = mutableStateOf<ContentState>(ContentState.Loading)
    fun getTermId(): Int {
        return termId
    }

    fun setTermId(termId: Int) {
        this.termId = termId
    }

    private val filterGroupsList = mutableListOf<FilterGroup>()
    /**
     * Null until the first loadFilters coroutine runs; finish reads null as an empty set, so any
     * applied key would then count as a change.
     */
    private var startFilters: Set<String>? = null

    sealed class ContentState {
        data object Loading : ContentState()

        data object Error : ContentState()

        data class FiltersLoaded(
            val resultCount: Int,
            val resetEnabled: Boolean = false,
            val filterDetailsList: List<FilterDetails>,
        ) : ContentState()
    }

    sealed class DisplayFilter {
        data class Toggle(
            val title: String = "",
            val key: String = "",
            val isSelected: Boolean = false,
            val description: String? = null
        ) : DisplayFilter()
    }

    //Get Results Count
    private suspend fun getResultsCount(): Int {
        return filterUtil.getMealInFilterCount(termId)
    }

    //Load Filters
    fun loadFilters() {
        viewModelScope.launch {
            // Snapshot of the applied keys when the screen first opens; finish() compares against
            // it. A repeat call (a recreated screen) keeps the first snapshot.
            if (startFilters == null) startFilters = filterUtil.getAllAppliedFilterKeys().toSet()

            when (val filterResults = v1CacheApiService.getFilters()) {
                is ApiResult.Success -> {
                    //display allergens filter and disclaimer at the top
                    val groups = filterResults.value.sortedByDescending {
                        // Booleans sort with true above false, so descending puts any group named
                        // "allergens" (in any case) first; the sort is stable, so the other groups
                        // keep the API order.
                        it.displayString.equals("allergens", true)
                    }
                    // Clearing first means a repeat load replaces the groups instead of appending
                    // duplicates.
                    filterGroupsList.clear()
                    filterGroupsList.addAll(groups)
                    reloadFilters()
                }

                is ApiResult.Failure -> contentState.value = ContentState.Error
            }
        }
    }

    fun filterOn(key: String) {
        logFs(AnalyticEvent.EnablesFilter(key))
        viewModelScope.launch {
            // The reload runs in the same coroutine after the change, so the rebuilt toggles and
            // count include it.
            filterUtil.filterOn(key)
            reloadFilters()
        }
    }

    fun filterOff(key: String) {
        logFs(AnalyticEvent.DisablesFilter(key))
        viewModelScope.launch {
            filterUtil.filterOff(key)
            reloadFilters()
        }
    }

    private suspend fun reloadFilters() {
        // One FilterDetails per stored group, in stored order; each group queries the result count
        // and applied flag again.
        val filterDisplayList = filterGroupsList.map { group -> updateFilters(group) }
        contentState.value = ContentState.FiltersLoaded(
            getResultsCount(),
            filterUtil.filtersApplied(),
            filterDisplayList
        )
    }

    private suspend fun updateFilters(filterGroup: FilterGroup): FilterDetails {
        // Only "category_toggle" filters are shown, each as a single toggle built from its first
        // option; other types and filters with no options are dropped by mapNotNull.
        val filterListData =
            filterGroup.filters.mapNotNull { filter ->
                when (filter.type) {
                    "category_toggle" -> {
                        filter.options.firstOrNull()?.let {
                            DisplayFilter.Toggle(
                                title = it.displayString,
                                key = it.key,
                                isSelected = filterUtil.isFilterSelected(it.key),
                                description = it.description
                            )
                        }
                    }

                    else -> {
                        null
                    }
                }
            }

        //Initialize FilterGroup UI
        val filterDisclaimerText =
            if (filterGroup.displayString.equals("allergens", true)) {
                // Only the allergens group gets a disclaimer; every other group gets an empty
                // warning message.
                stringProvider.getString(R.string.allergens_disclaimer)
            } else {
                ""
            }
        val filterTitle = filterGroup.displayString
        return FilterDetails(
            displayTitle = filterTitle,
            filters = filterListData,
            totalResults = getResultsCount(),
            resetEnabled = filterUtil.filtersApplied(),
            warningMessage = filterDisclaimerText
        )
    }

    fun clearAll() {
        viewModelScope.launch {
            logFs(AnalyticEvent.ResetsFilters)
            filterUtil.clearAll()
            reloadFilters()
        }
    }

    /**
     * Stays NotFinishing until finish emits a Finish value.
     */
    private val _finishData = MutableStateFlow<ExitFilterState>(ExitFilterState.NotFinishing)
    val finishData: StateFlow<ExitFilterState> = _finishData

    private suspend fun checkIfAllergensOutFilterExistInOrderSummary(): Boolean {
        // Returns at the first excluded meal with a positive quantity. For example, with excluded
        // ids 5 and 9 where only meal 9 has quantity 2, it checks 5 and then returns true at 9. An
        // empty list gives false.
        filterUtil.getAllergenMealsIdsOutFilter(termId).let { listOfMealIdsIdNotInFilter ->
            // true if any meal outside the allergen filter is already selected in the order
            if (listOfMealIdsIdNotInFilter.isNotEmpty()) {
                listOfMealIdsIdNotInFilter.forEach { mealId ->
                    if (selectionHelper.getSelectionQuantityForMeal(termId, mealId) > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun finish() {
        viewModelScope.launch {
            // The first flag compares whole key sets. A start of {a} and a current {a, b} gives
            // true; turning a filter on and then off again leaves the sets equal and gives false.
            _finishData.value = ExitFilterState.Finish(
                filterUtil.getAllAppliedFilterKeys().toSet() != startFilters.orEmpty(),
                checkIfAllergensOutFilterExistInOrderSummary()
            )
        }
    }
}
