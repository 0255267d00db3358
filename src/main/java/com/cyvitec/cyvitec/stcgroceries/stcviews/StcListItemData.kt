package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.models.STCItem

/**
 * Data class to represent a single item in a collection of STC groceries
 */
data class StcListItemData(
    val name: String,
    val brand: String,
    val imageUrl: String,
    val inGroceryList: MutableState<Boolean> = mutableStateOf(false),
    val fullItem: STCItem
)
