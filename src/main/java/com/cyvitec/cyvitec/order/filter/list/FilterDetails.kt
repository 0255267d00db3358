/*
 * Bundles a display title, its DisplayFilter list and total result count, with reset disabled
 * unless set.
 */
package com.cyvitec.cyvitec.order.filter.list

data class FilterDetails(
    val displayTitle: String,
    val filters: List<FilterListViewModel.DisplayFilter>,
    val totalResults: Int,
    val resetEnabled: Boolean = false,
    val warningMessage: String = ""
)
