/*
 * Pairs a grocery item with its display name and brand image link.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import com.cyvitec.cyvitec.models.STCItem

data class GroceryListData(val name: String, val imageUrl: String, val fullItem: STCItem)
