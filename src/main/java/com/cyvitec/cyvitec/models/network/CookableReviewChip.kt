/*
 * Describes one review chip that may nest child chips, so chips can form a tree.
 */
package com.cyvitec.cyvitec.models.network

data class CookableReviewChip(
    val id: String,
    val name: String,
    val displayOrder: Int,
    val tags: List<String>?,
    val children: List<CookableReviewChip>?,
)
