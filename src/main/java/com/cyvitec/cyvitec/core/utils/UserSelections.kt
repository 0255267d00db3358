/*
 * Keeps an in-memory record of meal selections per term, mapped from term id to meal id to a list
 * of selection items, where the list size is how many of that meal are chosen. setUp or
 * updateForTermStatus loads a term from server status items and replaces that term's map, and
 * addSelection and removeSelection then change it one item at a time. The counting and listing
 * methods read the same map, and terms never loaded read as empty.
 */
package com.cyvitec.cyvitec.core.utils

import com.cyvitec.cyvitec.models.network.MealSelectionsItem
import com.cyvitec.cyvitec.models.network.TermStatusesItem

class UserSelections {

    // termId: mealId: selections
    private val selections = mutableMapOf<Int, MutableMap<Int, MutableList<MealSelectionsItem>>>()

    /**
     * Returns 0 when the term or the meal has no entry.
     */
    fun getSelections(term: Int, mealId: Int): Int {
        return selections[term]?.get(mealId)?.size ?: 0
    }

    private fun updateSelections(term: Int, termMealSelections: Map<Int, MutableList<MealSelectionsItem>>) {
        selections[term] = termMealSelections.toMutableMap()
    }

    fun addSelection(term: Int, mealSelectionsItem: MealSelectionsItem) {
        val termSelections = termSelections(term)
        val mealsSelected = termSelections[mealSelectionsItem.mealID]
        if (mealsSelected == null) {
            // update
            termSelections[mealSelectionsItem.mealID] = mutableListOf(mealSelectionsItem)
        } else {
            // update
            mealsSelected.add(mealSelectionsItem)
        }
        // termSelections returns a new empty map for an unknown term without storing it, so this
        // put-back is what keeps the first selection of a new term.
        selections[term] = termSelections
    }

    /**
     * Takes the term from the item itself and removes the first equal item from the list; an
     * unknown term or meal does nothing, and an emptied list stays in the map.
     */
    fun removeSelection(mealSelectionsItem: MealSelectionsItem) {
        val mealsSelected = termSelections(mealSelectionsItem.termID)[mealSelectionsItem.mealID]
        mealsSelected?.remove(mealSelectionsItem)
    }

    /**
     * The term keeps its key with an empty map, so later counts read 0.
     */
    private fun clearTerm(term: Int) {
        selections[term] = mutableMapOf()
    }

    /**
     * Sums the list sizes across meals; e.g. meal 5 with 2 items and meal 7 with 1 gives 3.
     */
    fun totalSelectionQuantity(term: Int): Int {
        val termSelections = this.termSelections(term)
        return termSelections.values.fold(0) { totalSelected, selections ->
            totalSelected.plus(selections.count())
        }
    }
    /**
     * A meal id appears once per selection item, so the example above gives [5, 5, 7] in map
     * insertion order.
     */
    fun selectedMealIDs(term: Int): List<Int> {
        val selectedIDs = mutableListOf<Int>()
        val termSelections = this.termSelections(term)

        termSelections.entries.forEach { (_, value) ->
            value.forEach { selectedIDs.add(it.mealID) }
        }

        return selectedIDs.toList()
    }

    /**
     * Terms absent from the list keep whatever was stored before.
     */
    fun setUp(termStatuses: List<TermStatusesItem>) {
        termStatuses.forEach { term ->
            this.updateForTermStatus(term = term)
        }
    }
    /**
     * Groups the term's items by mealID into new lists and replaces the whole term, which drops
     * any local adds made since the last load.
     */
    fun updateForTermStatus(term: TermStatusesItem) {
        val termMealSelections = mutableMapOf<Int, MutableList<MealSelectionsItem>>()

        term.mealSelections.forEach {
            val currentSelections = termMealSelections[it.mealID]
            if (currentSelections != null) {
                currentSelections.plusAssign(it)
            } else {
                termMealSelections[it.mealID] = mutableListOf(it)
            }
        }
        this.updateSelections(term.termID, termMealSelections)
    }

    /**
     * Picks the first item in the meal's list; canRemove is true exactly when such an item exists.
     */
    fun selectionToRemove(term: Int, mealId: Int): MealSelectionsItem? {
        return selections[term]?.get(mealId)?.firstOrNull()
    }

    fun canRemove(termId: Int, mealId: Int): Boolean {
        val selection = this.selectionToRemove(termId, mealId)
        return selection != null
    }

    private fun termSelections(term: Int): MutableMap<Int, MutableList<MealSelectionsItem>> {
        return selections[term] ?: mutableMapOf()
    }

    fun clearAllSelections() {
        selections.keys.forEach { this.clearTerm(term = it) }
    }
}
