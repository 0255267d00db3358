package com.cyvitec.cyvitec.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Tags come from meal_summary_tag rows whose mealId equals this summary's id.
 */
data class MealSummaryWithTags(
    @Embedded val mealSummaryEntity: MealSummaryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "mealId"
    )
    val tags: List<MealTagEntity>? = null
)
