/*
 * Maps meal summaries between the model and Room. A summary becomes one entity row tagged with the
 * caller's sub-term id, and its tags become separate rows carrying the meal's id. Reading back, a
 * MealSummaryWithTags is rebuilt into a MealSummary, with missing tags becoming an empty list.
 */
package com.cyvitec.cyvitec.db

import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.Tag

const val mealSummaryTableName = "meal_summaries"
const val mealPrimaryKey = "meal_id"
const val mealTagPrimaryKey = "meal_tag_id"
/**
 * Same name as mealPrimaryKey: a tag row's meal_id holds the id of its meal summary.
 */
const val mealTagForeignKey = "meal_id"
const val subtermIdColumnName = "sub_term_id"
const val termIdColumnName = "term_id"

/**
 * The sub-term id is not held by MealSummary, so callers pass it to let
 * getMealSummariesForSubTermWithTags find the row.
 */
fun MealSummary.toEntity(subTermId: String) = MealSummaryEntity(
    id = id,
    sub_term_id = subTermId,
    title= title,
    subtitle = subtitle,
    image_url = imageURL,
    term_id = termID,
    main_display_order = mainDisplayOrder,
    short_subtitle = shortSubtitle,
    is_sold_out = isSoldOut,
    base_price_cents = basePriceCents,
    surcharge_cents = surchargeCents,
    total_price_cents = totalPriceCents
)

/**
 * Inside map, it is the tag while id is the enclosing summary's, so a meal with id 7 and three
 * tags yields three rows with mealId 7.
 */
fun MealSummary.toTagEntities() = tags.map {
    MealTagEntity(
        id = it.id,
        mealId = id,
        title = it.title,
        collapsed_title = it.collapsedTitle,
        description = it.description,
        image_url_string = it.imageURLString,
        display_mode = it.displayMode
    )
}

/**
 * Gives every summary in the list the same sub-term id.
 */
fun List<MealSummary>.toEntities(subTermId: String) = map {
    it.toEntity(subTermId)
}

/**
 * The stored sub-term id is dropped, since MealSummary has no field for it; null tags become an
 * empty list.
 */
fun MealSummaryWithTags.toMealSummary() = MealSummary(
    id = mealSummaryEntity.id,
    title = mealSummaryEntity.title,
    subtitle = mealSummaryEntity.subtitle,
    imageURL = mealSummaryEntity.image_url,
    termID = mealSummaryEntity.term_id,
    mainDisplayOrder = mealSummaryEntity.main_display_order,
    shortSubtitle = mealSummaryEntity.short_subtitle,
    isSoldOut = mealSummaryEntity.is_sold_out,
    basePriceCents = mealSummaryEntity.base_price_cents,
    surchargeCents = mealSummaryEntity.surcharge_cents,
    totalPriceCents = mealSummaryEntity.total_price_cents,
    tags = tags?.map { Tag(
        id = it.id,
        title = it.title,
        collapsedTitle = it.collapsed_title,
        description = it.description,
        imageURLString = it.image_url_string,
        displayMode = it.display_mode
    ) } ?: emptyList()
)
