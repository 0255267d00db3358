package com.cyvitec.cyvitec.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nothing enforces that mealId points to an existing meal_summary row, because no foreign key is
 * declared.
 */
@Entity(tableName = "meal_summary_tag")
data class MealTagEntity(
    @PrimaryKey val id: Int,
    val mealId: Int,
    val title: String,
    val collapsed_title: String?,
    val description: String,
    val image_url_string: String,
    val display_mode: String?
)
