package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room takes column names from these snake_case property names, so renaming a property renames its
 * column. The key id is stored as meal_id.
 */
@Entity(tableName = mealSummaryTableName)
data class MealSummaryEntity(
    @PrimaryKey @ColumnInfo(name = mealPrimaryKey) val id: Int,
    val sub_term_id: String,
    val title: String,
    val subtitle: String,
    val image_url: String,
    val term_id: Int,
    val main_display_order: Int,
    val short_subtitle: String,
    val is_sold_out: Boolean,
    val base_price_cents: Int,
    val surcharge_cents: Int,
    val total_price_cents: Int
)
