/*
 * Targets a groceries link can resolve to: three fixed screens, None for links that match nothing,
 * and three that carry an id.
 */
package com.cyvitec.cyvitec.stcgroceries

sealed class GroceryDestination {
    data object Scan: GroceryDestination()
    data object ViewAllBrands: GroceryDestination()
    data object Search: GroceryDestination()
    data object None: GroceryDestination()

    data class ViewBrand(val brandId: String): GroceryDestination()
    data class ViewCategory(val categoryID: String): GroceryDestination()
    data class TagDestination(val tagId: Int): GroceryDestination()
}
