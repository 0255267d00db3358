package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names are the snake_case ones of MIGRATION_9_10; renaming a column changes the schema.
 */
@Entity(tableName = leveratorTableName)
data class LeveratorPushRoom(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "show_pop_up", defaultValue = "0")
    val showPopUp: Boolean,
    val title: String,
    @ColumnInfo(name = "sub_title")
    val subTitle: String,
    val body: String,
    @ColumnInfo(name = "actions_raw_json")
    val actionsJson: String,
    @ColumnInfo(name = "requires_interaction", defaultValue = "0")
    val requiresInteraction: Boolean
)
