/*
 * Tracks a user's meal selections per term, split into plan selections held by UserSelections and
 * extra selections kept here once a term reaches the plan maximum from TermHelper. Alongside, it
 * keeps a Compose int state per meal id and publishes per-term totals through a StateFlow that
 * callers read with observeTermSelectionsCount. setUp and updateMealSelections both wipe all state
 * and rebuild the per-meal counts from term statuses. Later add, remove, swap and clear calls
 * adjust the selection lists and counts, and may republish the term total. Per-meal counts are
 * keyed by meal id only, so they sum across all terms.
 */
package com.cyvitec.cyvitec.core.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.cyvitec.cyvitec.models.network.CreateMealselection
import com.cyvitec.cyvitec.models.network.MealSelectionsItem
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class SelectionHelper @Inject constructor(
    private val termHelper: TermHelper,
    private val cyvitecPreferences: CyvitecPreferences
) {
    private val planSelections = UserSelections()

    /**
     * One state per meal id, shared by every term; the increment and decrement helpers need the
     * entry to exist already.
     */
    private val selectionCounts = mutableMapOf<Int, MutableIntState>()

    /**
     * Copied with toMap before publishing, so later changes to this map do not alter the value
     * already held by the flow.
     */
    private val _termSelectionsCount = mutableMapOf<Int, Int>()

    private val termSelectionsCountFlow = MutableStateFlow<Map<Int, Int>>(emptyMap())

    fun getSelectionCountState(mealId: Int): MutableIntState {
        return selectionCounts.getOrPut(mealId) { mutableIntStateOf(0) }
    }

    fun updateTermSelectionsCount(term: Int) {
        val count = totalSelectionQuantity(term)
        _termSelectionsCount[term] = count
        termSelectionsCountFlow.value = _termSelectionsCount.toMap()
    }

    fun observeTermSelectionsCount(term: Int): Flow<Int> {
        // Emits whenever any term's entry changes, even when this term's value stays the same; a
        // term with no entry reads as 0.
        return termSelectionsCountFlow.map { map ->
            map[term] ?: 0
        }
    }

    private fun extraMealCount(term: Int, mealId: Int): Int =
        extraMeals(term).count { it == mealId }

    private fun incrementMealCount(mealId: Int) {
        // Throws a NullPointerException if no state exists for the meal, for example right after
        // clearAllUserSelections.
        selectionCounts[mealId]!!.intValue++
    }

    private fun decrementMealCount(mealId: Int) {
        selectionCounts[mealId]!!.intValue--
    }

    /**
     * Swaps the two meals' counts and their extra copies in the term, but leaves plan selections
     * untouched.
     */
    fun swapMealCount(mealId: Int, optionMealId: Int, termId: Int) {
        val mealCount1 = getSelectionCountState(mealId).intValue
        val mealCount2 = getSelectionCountState(optionMealId).intValue

        getSelectionCountState(optionMealId).intValue = mealCount1
        getSelectionCountState(mealId).intValue = mealCount2

        swapExtraSelections(termId, mealId, optionMealId)
    }


    /**
     * For example, 2 plan selections plus extras [5, 5] for meal 5 gives 4.
     */
    fun getSelectionQuantityForMeal(term: Int, mealId: Int) =
        planSelections.getSelections(term, mealId) + extraMealCount(term, mealId)


    fun extraSelectionsForTerm(term: Int): List<Int> =
        extraMeals(term)

    suspend fun addSelection(
        selection: MealSelectionsItem,
        isWeekOverWeekChange: Boolean = false
    ) {
        val term = selection.termID
        val totalSelections = planSelections.totalSelectionQuantity(term)
        val maxSelectionsForTerm = termHelper.maxSelections(term)

        // Only plan selections count against the maximum: with a maximum of 3 and 3 plan
        // selections, the meal goes into the extras.
        val canAddNormally = totalSelections < maxSelectionsForTerm

        if (canAddNormally) {
            planSelections.addSelection(term, selection)
        } else {
            addExtraSelection(term, selection.mealID)
        }

        // Week-over-week changes alter the selection lists without touching the per-meal count or
        // the published term total.
        if (!isWeekOverWeekChange) {
            incrementMealCount(selection.mealID)
            updateTermSelectionsCount(term)
        }
    }

    fun removeSelection(term: Int, mealId: Int): RemoveData? {
        // Check if removing an extra selection first
        // Extras are taken before plan selections, so a meal in both lists loses its extra copy
        // first.
        if (removeExtraSelection(term, mealId)) {
            decrementMealCount(mealId)
            updateTermSelectionsCount(term)
            // An empty result tells the caller there is nothing to remove or create.
            return RemoveData()
        }

        // Check if this meal can be removed from regular selections; a refused removal leaves
        // the meal's count as it is.
        if (!planSelections.canRemove(term, mealId)) {
            return null
        }

        // Get the selection to remove
        val selectionToRemove = planSelections.selectionToRemove(term, mealId)
            ?: return null
        decrementMealCount(mealId)

        // Remove from regular selections
        planSelections.removeSelection(selectionToRemove)

        // When extras exist, the meal is created again as a new selection
        if (extraMeals(term).isNotEmpty()) {
            val selectionToAdd = CreateMealselection(
                termid = term,
                mealid = mealId,
                userid = cyvitecPreferences.userId()
            )
            // The term total is not republished on this path; the returned add is left for the
            // caller to create.
            return RemoveData(remove = selectionToRemove, add = selectionToAdd)
        } else {
            updateTermSelectionsCount(term)
            return RemoveData(remove = selectionToRemove, add = null)
        }
    }

    data class RemoveData(
        val remove: MealSelectionsItem? = null,
        val add: CreateMealselection? = null
    )

    /**
     * Get total selections for a given term, includes extra meals
     */
    fun totalSelectionQuantity(term: Int): Int {
        val standardSelections = planSelections.totalSelectionQuantity(term)
        val extras = extraMeals(term).size
        return standardSelections + extras
    }

    /**
     * Initialize with term statuses and meal selection data
     */
    fun setUp(termStatuses: List<TermStatusesItem>) {
        clearAllUserSelections()
        planSelections.setUp(termStatuses)

        // Rebuilds per-meal counts from every selection across all given terms.
        handleMealSelections(termStatuses)
    }

    /**
     * Unlike setUp, this does not pass the statuses to the plan selections after clearing them.
     */
    fun updateMealSelections(termStatuses: List<TermStatusesItem>) {
        clearAllUserSelections()
        handleMealSelections(termStatuses)
    }

    private fun handleMealSelections(termStatuses: List<TermStatusesItem>) {
        termStatuses
            .map { it.mealSelections }
            .flatten()
            .forEach { selection ->
                if (selectionCounts[selection.mealID] != null) {
                    incrementMealCount(selection.mealID)
                } else {
                    selectionCounts[selection.mealID] = mutableIntStateOf(1)
                }
            }
    }

    /**
     * Update selections with the latest term status data
     */
    fun updateTermStatus(termStatusesItem: TermStatusesItem) {
        planSelections.updateForTermStatus(termStatusesItem)
    }

    /**
     * True if the plan allows the removal or the term holds at least one extra copy of the meal.
     */
    fun canRemove(termId: Int, mealId: Int) =
        planSelections.canRemove(termId, mealId) || extraMealCount(termId, mealId) > 0

    fun getPlanSelectionCountForMeal(term: Int, mealId: Int): Int =
        planSelections.getSelections(term, mealId)


    /**
     * Extra Selections
     */

    // Keeps track of any extra meal selections outside of the plan selections
    private val extraSelections = mutableMapOf<Int, MutableList<Int>>()


    /**
     * Add an extra selection for a term
     */
    private fun addExtraSelection(term: Int, mealId: Int) {
        if (extraSelections[term] == null) {
            extraSelections[term] = mutableListOf()
        }

        extraSelections[term]?.add(mealId)
    }

    /**
     * Finds a selection and removes it
     * Returns true if it was found and removed OR false if it was not found
     */
    private fun removeExtraSelection(term: Int, mealId: Int): Boolean {
        // MutableList.remove drops only the first matching copy, so one extra is removed per call.
        return extraSelections[term]?.remove(mealId) ?: false
    }

    private fun swapExtraSelections(term: Int, meal1: Int, meal2: Int) {
        val termList = extraSelections[term] ?: return

        val meal1Count = termList.count { it == meal1 }
        val meal2Count = termList.count { it == meal2 }

        // For example, swapping 4 and 7 in [4, 7, 4] counts 2 and 1, empties the list, then adds
        // 7, 7 and 4, giving [7, 7, 4].
        termList.removeAll { it == meal1 || it == meal2 }

        repeat(meal1Count) { termList.add(meal2) }
        repeat(meal2Count) { termList.add(meal1) }
    }

    fun extraMeals(term: Int): List<Int> = extraSelections[term] ?: emptyList()

    fun hasExtras(term: Int) = extraMeals(term).isNotEmpty()

    /**
     * Clears extra meal selections for a given term
     */
    fun clearExtrasForTerm(termId: Int, update: Boolean = true) {
        val selectedMealIDs = extraSelections[termId]

        // With update false, only the list is cleared, and the per-meal counts and term total stay
        // as they were.
        if (update) {
            selectedMealIDs?.forEach { mealId ->
                decrementMealCount(mealId)
            }
        }

        extraSelections[termId]?.clear()

        if (update) {
            updateTermSelectionsCount(termId)
        }
    }

    fun clearAllUserSelections() {
        planSelections.clearAllSelections()
        extraSelections.clear()

        _termSelectionsCount.clear()
        termSelectionsCountFlow.value = _termSelectionsCount.toMap()

        // Previously handed-out states are dropped, so getSelectionCountState afterwards returns a
        // new state at 0.
        selectionCounts.clear()
    }

    fun selectedMealIds(termId: Int): List<Int> {
        val planSelections = planSelections.selectedMealIDs(termId)
        val extraSelections = extraMeals(termId)

        // Plan meal ids come first, then extras; duplicates are kept.
        return planSelections + extraSelections
    }
}
