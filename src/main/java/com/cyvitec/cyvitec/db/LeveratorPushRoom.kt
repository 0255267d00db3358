package com.cyvitec.cyvitec.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without ColumnInfo, columns take the property names, so renaming a property changes the schema.
 */
@Entity(tableName = leveratorTableName)
data class LeveratorPushRoom(
    @PrimaryKey
    val id: String,
    val showPopUp: Boolean,
    val title: String,
    val subTitle: String,
    val body: String,
    val actionsJson: String,
    val requiresInteraction: Boolean
)
