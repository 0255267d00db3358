/*
 * Supplies a zero-argument callback that does nothing, visible only within this file.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

private object GroceryListNoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
