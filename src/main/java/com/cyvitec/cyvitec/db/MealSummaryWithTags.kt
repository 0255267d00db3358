package com.cyvitec.cyvitec.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Tags come from MealTagEntity rows whose meal_id equals this summary's meal_id.
 */
data class MealSummaryWithTags(
    @Embedded val mealSummaryEntity: MealSummaryEntity,
    @Relation(
        parentColumn = mealPrimaryKey,
        entityColumn = mealTagForeignKey
    )
    val tags: List<MealTagEntity>? = null
)
