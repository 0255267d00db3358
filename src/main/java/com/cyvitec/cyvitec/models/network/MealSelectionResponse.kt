/*
 * Pairs one meal selection with its term status in one response.
 */
package com.cyvitec.cyvitec.models.network

data class MealSelectionResponse(val selection: MealSelectionsItem, val termStatus: TermStatusesItem)
