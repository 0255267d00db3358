/*
 * Describes one filter by type and value, with an integer cap on results.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class FilterContent(
    val filter_type: String,
    val filter_value: String,
    val max_filter_results: Int
)
