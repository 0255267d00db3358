/*
 * One group of listings under a title; the title is nullable but defaults to empty.
 */
package com.cyvitec.cyvitec.models

data class ListingSection(
        val displayTitle: String? = "",
        val listings: List<Listing> = emptyList()
)
