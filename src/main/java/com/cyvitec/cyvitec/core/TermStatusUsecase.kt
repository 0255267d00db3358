/*
 * Holds the current term statuses as a map keyed by term ID, inside a StateFlow so that screens
 * can observe one term's entry. get fills the map from TermStatusRepo when it is empty or a
 * refresh is forced, choosing user or public statuses by whether the plan is active; later reads
 * return the cached map. Updates swap in a new map rather than editing the held one. Meal lookups
 * go through the term's selected subterm ID into MealSummaryRepo.
 */
package com.cyvitec.cyvitec.core

import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.repositories.MealSummaryRepo
import com.cyvitec.cyvitec.repositories.TermStatusRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class TermStatusUsecase @Inject constructor(
    private val planHelper: PlanHelper,
    private val mealSummaryRepo: MealSummaryRepo,
    private val termStatusRepo: TermStatusRepo
) {
    /**
     * Each write assigns a fresh map, because assigning the same instance again would not emit to
     * collectors.
     */
    private val termStatusMapFlow = MutableStateFlow<Map<Int, TermStatusesItem>>(emptyMap())

    /**
     * This may trigger a full repository load when the cache is empty.
     */
    suspend fun get(termId: Int): TermStatusesItem? {
        return get().get(termId)
    }

    suspend fun get(forceRefresh: Boolean = false): Map<Int, TermStatusesItem> {
        val termStatusMapCache = termStatusMapFlow.value
        // An empty cache counts as not loaded, so a source that returns an empty map is fetched
        // again on every call.
        return if (forceRefresh || termStatusMapCache.isEmpty()) {
            Timber.i("TermStatusMap refreshing")

            val termStatusMap = if (planHelper.active()) {
                loadUserTermStatusMap()
            } else {
                loadPublicTermStatusMap()
            }
            Timber.i("TermStatusMap Done refreshing")
            set(termStatusMap)
            termStatusMap
        } else {
            termStatusMapCache
        }
    }

    suspend fun getAllTermstatus() = get().values.sortedBy { it.termID }

    private suspend fun loadUserTermStatusMap(): Map<Int, TermStatusesItem> {
        return termStatusRepo.loadUserTermStatusMap()
    }

    private suspend fun loadPublicTermStatusMap(): Map<Int, TermStatusesItem> {
        return termStatusRepo.loadPublicTermStatusMap()
    }

    /**
     * A null list stores an empty map, so the next get() reloads.
     */
    fun set(termStatusList: List<TermStatusesItem>?) {
        termStatusMapFlow.value = termStatusList?.toTermStatusMap() ?: mutableMapOf()
    }

    fun set(termStatusMap: Map<Int, TermStatusesItem>?) {
        termStatusMapFlow.value = termStatusMap?.toMutableMap() ?: mutableMapOf()
    }

    fun clear() {
        termStatusMapFlow.value = emptyMap()
    }

    fun updateSkipped(termId: Int, isSkipped: Boolean) {
        // If we don't have a current termStatus we can't update it.
        val currentTermStatus = termStatusMapFlow.value[termId] ?: return
        // The held map is cloned first so that collectors never see it change in place.
        val termStatusMapClone = termStatusMapFlow.value.toMutableMap()
        // copy keeps every other field and changes only isSkipped.
        termStatusMapClone[termId] = currentTermStatus.copy(isSkipped = isSkipped)
        termStatusMapFlow.value = termStatusMapClone
    }

    /**
     * Inserts the item, or replaces any existing entry with the same termID.
     */
    fun updateTermStatus(termStatusesItem: TermStatusesItem) {
        val termStatusMapClone = termStatusMapFlow.value.toMutableMap()
        termStatusMapClone[termStatusesItem.termID] = termStatusesItem
        termStatusMapFlow.value = termStatusMapClone
    }

    suspend fun mealsForTerm(termId: Int): List<MealSummary> {
        // A term with no status or no selected subterm yields an empty list without querying the
        // repository.
        val subtermId = getSubtermId(termId) ?: return emptyList()
        return mealSummaryRepo.mealsForTerm(subtermId)
    }

    /**
     * Only meal summaries for terms now in the map are kept, and an empty map first triggers a
     * load.
     */
    suspend fun clearPastMealSummaries() {
        val validTermIds = getAllTermstatus().map { it.termID }
        mealSummaryRepo.deletePastMealSummaries(validTermIds)
    }

    suspend fun getSubtermId(termId: Int): String? {
        return get(termId)?.selectedSubTermID
    }

    suspend fun getMeal(termId: Int, mealId: Int): MealSummary? {
        return mealSummaryRepo.getMeal(getSubtermId(termId), mealId)
    }

    fun observeTermStatusesMap(termId: Int): Flow<TermStatusesItem?> {
        // This emits on every map change, including changes to other terms, so values may repeat.
        return termStatusMapFlow.map { it.get(termId) }
    }

    fun observeTermStatusesMapNonSelectionsDistinct(termId: Int): Flow<TermStatusesItem?> {
        return observeTermStatusesMap(termId).distinctUntilChanged { old, new ->
            when {
                // Returning true marks the two values as equal, which suppresses the new one. A
                // switch between null and non-null always emits; otherwise a value emits only when
                // hasChangedNonSelections reports a change.
                old == null && new == null -> true
                old != null && new == null -> false
                old == null -> false
                new == null -> false
                else -> !old.hasChangedNonSelections(new)
            }
        }
    }
}

fun List<TermStatusesItem>.toTermStatusMap(): MutableMap<Int, TermStatusesItem> {
    // associateBy keeps the last item for a repeated termID, so of two items with termID 5, the
    // second is kept.
    return this@toTermStatusMap.associateBy { it.termID }.toMutableMap()
}
