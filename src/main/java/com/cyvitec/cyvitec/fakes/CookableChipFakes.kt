/*
 * Builds fixed CookableReviewChip data in memory: three four-entry child lists and the top-level
 * testFeedback list that nests one of them under each of its three entries. Only two levels exist,
 * because every child chip gets empty lists in the two positions where testFeedback passes tags
 * and children.
 */
package com.cyvitec.cyvitec.fakes

//stubs
val tags = listOf("trailingDivider", "section")
/**
 * Four chips, t1 to t4, that differ only in their first argument; all share "section a" and 0.
 */
val children1 = listOf(
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t1", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t2", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t3", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t4", "section a", 0, emptyList(), emptyList()
    )
)

/**
 * Holds the same values as children1 but is built by its own listOf call, so each parent in
 * testFeedback gets its own list.
 */
val children2 = listOf(
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t1", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t2", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t3", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t4", "section a", 0, emptyList(), emptyList()
    )
)

val children3 = listOf(
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t1", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t2", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t3", "section a", 0, emptyList(), emptyList()
    ),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "t4", "section a", 0, emptyList(), emptyList()
    )
)
/**
 * The third argument runs 0, 1, 2 in list order. The first two entries share the two-entry tags
 * list, while the third gets only "singleSelection".
 */
val testFeedback = listOf(
    com.cyvitec.cyvitec.models.network.CookableReviewChip("1", "section a", 0, tags, children1),
    com.cyvitec.cyvitec.models.network.CookableReviewChip("2", "section v", 1, tags, children2),
    com.cyvitec.cyvitec.models.network.CookableReviewChip(
        "3",
        "section as",
        2,
        listOf("singleSelection"),
        children3
    )
)
