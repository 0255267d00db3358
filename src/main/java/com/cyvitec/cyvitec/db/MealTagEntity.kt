package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Nothing enforces that mealId points to an existing meal_summaries row, because no foreign key is
 * declared. The key is the pair (meal_tag_id, meal_id), so one tag can belong to several meals.
 */
@Entity(primaryKeys = [mealTagPrimaryKey, mealTagForeignKey])
data class MealTagEntity(
    @ColumnInfo(name = mealTagPrimaryKey) val id: Int,
    @ColumnInfo(name = mealTagForeignKey) val mealId: Int,
    val title: String,
    val collapsed_title: String?,
    val description: String,
    val image_url_string: String,
    val display_mode: String?
)
