/*
 * Wraps the listing sections, with an empty section list when no argument is given.
 */
package com.cyvitec.cyvitec.models

data class ListingData(
        val sections: List<ListingSection> = emptyList()
)
