/*
 * Room table of applied filters, one row per distinct filter key.
 */
package com.cyvitec.cyvitec.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = filtersTableName)
data class Filters(
    @PrimaryKey
    @ColumnInfo(name = filterKeyColumnName)
    val filterKey: String
)
