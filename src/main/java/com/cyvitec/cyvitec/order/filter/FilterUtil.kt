/*
 * Works out which meals of a term survive the user's applied filters, and which meals hold the
 * user's applied allergens. Applied filter keys live in AppliedFiltersRepo. Filter groups and
 * per-sub-term meal lists come from V1CacheApiService, and meals per term come from
 * TermStatusUsecase. The public term-id entry points resolve a TermStatusesItem first, then
 * combine those three sources using set intersection and subtraction. Sub-term filter lists are
 * cached in memory for the life of the instance.
 */
package com.cyvitec.cyvitec.order.filter

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.network.Filter
import com.cyvitec.cyvitec.models.network.FilterGroup
import com.cyvitec.cyvitec.models.network.FilterMeals
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.repositories.AppliedFiltersRepo
import javax.inject.Inject
import timber.log.Timber

class FilterUtil @Inject constructor(
    private val appliedFiltersRepo: AppliedFiltersRepo,
    private val termStatusMap: TermStatusUsecase,
    private val v1CacheApiService: V1CacheApiService
) {
    /**
     * Cache of sub-term id to its filter meal lists; entries are added only on a successful fetch
     * and never removed, so failed fetches are retried on the next call.
     */
    private val filterMaps = mutableMapOf<String, List<FilterMeals>>()

    private suspend fun countOfAppliedFilters(): Int
        = appliedFiltersRepo.getAppliedFilterCount()

    suspend fun filterOn(key: String) {
        appliedFiltersRepo.insertAppliedFilter(key)
    }

    suspend fun filterOff(key: String) {
        appliedFiltersRepo.deleteAppliedFilter(key)
    }

    suspend fun clearAll() {
        appliedFiltersRepo.deleteAll()
    }

    suspend fun getAllAppliedFilterKeys(): List<String> =
        appliedFiltersRepo.getAllAppliedFilterKeys()

    /**
     * True when the repo holds at least one applied filter key.
     */
    suspend fun filtersApplied(): Boolean = countOfAppliedFilters() > 0

    suspend fun isFilterSelected(key: String): Boolean {
        return appliedFiltersRepo.isFilterApplied(key)
    }

    /**
     * Returns the cached list when present; otherwise it fetches, stores only a Success value, and
     * maps any other ApiResult to an empty list without caching it.
     */
    internal suspend fun loadFilterValuesForSubTerm(subTermId: String): List<FilterMeals> {
        if (filterMaps.containsKey(subTermId)) return filterMaps[subTermId]!!
        return when (val result = v1CacheApiService.getSubTermMealFilters(subTermId)) {
            is ApiResult.Success -> result.value.also { filterMaps[subTermId] = it }
            else -> emptyList()
        }
    }

    /**
     * Keeps the term's meals, in their original order, whose id is in the filtered id set.
     */
    private suspend fun getMealsInFilter(termStatusesItem: TermStatusesItem): List<MealSummary> {
        val mealsForTerm = termStatusMap.mealsForTerm(termStatusesItem.termID)
        val mealIdsInFilter = getMealIdsInFilter(termStatusesItem)
        return mealsForTerm.filter { meal -> mealIdsInFilter.contains(meal.id) }
    }

    /**
     * Starts from every meal id of the term and narrows it by each applied filter that has a meal
     * list for the selected sub-term.
     */
    private suspend fun getMealIdsInFilter(termStatusesItem: TermStatusesItem): Set<Int> {
        val filterValuesForTerm = loadFilterValuesForSubTerm(termStatusesItem.selectedSubTermID)
        val mealsForTerm = termStatusMap.mealsForTerm(termStatusesItem.termID)
        val appliedFilterKeys = getAllAppliedFilterKeys()
        val filterGroups = (v1CacheApiService.getFilters() as? ApiResult.Success)?.value
        val mealIds = mealsForTerm.map { it.id }.toSet()

        // With no applied keys, or when the filter groups fetch does not succeed, no filtering
        // happens and every meal id of the term is returned.
        return if (appliedFilterKeys.isEmpty() || filterGroups == null) {
            mealIds
        } else {
            val filteredMeals = filterValuesForTerm
                .filter { appliedFilterKeys.contains(it.key) }
                .map { mealsForSubTerm ->
                    val isIncludeResults = when {
                        // The first group containing the filter decides include or exclude; a
                        // filter found in no group, or a null resultsIncluded, counts as
                        // including.
                        appliedFilterKeys.contains(mealsForSubTerm.key) -> {
                            filterGroups
                                .find { group -> group.findFilterById(mealsForSubTerm.key) != null }
                                ?.resultsIncluded ?: true
                        }
                        else -> true
                    }
                    FilterApplication(mealsForSubTerm.mealsInFilter.toSet(), isIncludeResults).also {
                        Timber.d("$it")
                    }
                }

            // Including filters narrow the set, excluding filters remove their meals
            val mealsInFilter = filteredMeals.fold(FilterApplication(mealIds)) { acc, application ->
                when {
                    // Example: starting ids {1,2,3,4}, an including filter {1,2,5} leaves {1,2},
                    // then an excluding filter {2} leaves {1}.
                    application.includeResults -> {
                        FilterApplication(acc.ids.intersect(application.ids))
                    }
                    else -> FilterApplication(acc.ids.subtract(application.ids))
                }
            }
            mealsInFilter.ids
        }
    }

    /**
     * Pairs a filter's meal ids with whether they are kept or removed; the default of true lets it
     * also serve as the fold's starting accumulator.
     */
    data class FilterApplication(
        val ids: Set<Int>,
        val includeResults: Boolean = true
    )
    /**
     * Collects the meal ids listed under any applied allergen option for the selected sub-term;
     * with no applied keys the result is empty and no filter groups are fetched.
     */
    private suspend fun getAllergensMealIdsOutFilter(termStatusesItem: TermStatusesItem): Set<Int> {
        val filterValuesForTerm = loadFilterValuesForSubTerm(termStatusesItem.selectedSubTermID)
        val appliedFilterKeys = getAllAppliedFilterKeys()
        val mealIdsWithAllergens = if (appliedFilterKeys.isEmpty()) {
            emptySet()
        } else {
            val filterGroups = getFilterGroups()
            val allergenFilters = getAllergensFilters(filterGroups)
            val appliedAllergensFilter = getAppliedAllergensFilter(appliedFilterKeys, allergenFilters)
            val mealsInFilterByKey = filterValuesForTerm.associate {
                it.key to it.mealsInFilter
            }
            getMealIdsForAppliedAllergens(appliedAllergensFilter, mealsInFilterByKey)
        }
        return mealIdsWithAllergens
    }

    /**
     * Any non-Success result becomes an empty list, which yields no allergen filters downstream.
     */
    internal suspend fun getFilterGroups(): List<FilterGroup> {
        return (v1CacheApiService.getFilters() as? ApiResult.Success)?.value ?: emptyList()
    }

    /**
     * Picks groups whose display string equals "allergens" ignoring case, and flattens their
     * filters.
     */
    internal fun getAllergensFilters(filterGroup: List<FilterGroup>): List<Filter> {
        return filterGroup
            .filter { it.displayString.lowercase() == "allergens" }
            .flatMap { it.filters }
    }

    internal fun getAppliedAllergensFilter(
        appliedFilterKeys: List<String>,
        allergensFilters: List<Filter>
    ): List<String> {
        // Duplicates are removed only within each filter's options; a key repeated across filters
        // stays in the list until the set is built later.
        return allergensFilters.flatMap { filter ->
            filter.options
                .filter { option -> appliedFilterKeys.contains(option.key) }
                .map { option -> option.key }
                .distinct()
        }
    }

    internal fun getMealIdsForAppliedAllergens(
        appliedAllergensFilter: List<String>,
        mealIdByKey: Map<String, List<Int>>
    ): Set<Int> {
        // Option keys with no meal list for the sub-term contribute nothing; the set removes ids
        // shared by several allergens.
        return appliedAllergensFilter
            .flatMap { key -> mealIdByKey[key] ?: emptyList() }
            .toSet()
    }

    /**
     * Uses the term status whose termID matches; if none matches, it falls back to the first term
     * status, and first() throws when the list is empty.
     */
    suspend fun getMealsIdsInFilter(termId: Int): Set<Int> =
        getMealIdsInFilter(
            termStatusMap.getAllTermstatus()
                .find { it.termID == termId } ?: termStatusMap.getAllTermstatus().first()
        )

    suspend fun getAllergenMealsIdsOutFilter(termId: Int): Set<Int> =
        getAllergensMealIdsOutFilter(
            termStatusMap.getAllTermstatus()
                .find { it.termID == termId } ?: termStatusMap.getAllTermstatus().first()
        )

    private suspend fun getMealsInFilter(termId: Int): List<MealSummary> =
        getMealsInFilter(
            termStatusMap.getAllTermstatus()
                .find { it.termID == termId } ?: termStatusMap.getAllTermstatus().first()
        )

    /**
     * Counts meals after filtering, using the same term lookup and fallback as the other entry
     * points.
     */
    suspend fun getMealInFilterCount(termId: Int) = getMealsInFilter(termId).count()
}
