/*
 * Preview lambda that renders GroceryList with all of its defaults.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.runtime.Composable

internal val groceryListPreview: @Composable () -> Unit = {
    GroceryList()
}
