/*
 * Closed set of row kinds for an oven recents list, so a when over it can cover all five cases.
 * CookActions and NoOven are singletons without data.
 */
package com.cyvitec.cyvitec.models.recyclermodels

sealed class OvenRecentsItem {
    object CookActions : OvenRecentsItem()

    data class Header(
        val title: String,
        val subtitle: String
    ) : OvenRecentsItem()

    object NoOven: OvenRecentsItem()

    data class Subheader (
        val subtitle: String,
        val cookableType: OvenRecentsCookableType

    ) : OvenRecentsItem()

    data class Cookable(
        val barcode: String,
        val title: String,
        val cookableType: OvenRecentsCookableType
    ) : OvenRecentsItem()
}
