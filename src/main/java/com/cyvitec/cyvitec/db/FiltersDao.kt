/*
 * Reads and clears applied filters; adding or removing a single filter uses the inherited BaseDao
 * methods.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface FiltersDao: BaseDao<Filters> {
    /**
     * The table's only column is the key, so rows map to Strings.
     */
    @Query(value = "SELECT * FROM $filtersTableName")
    fun getAll(): List<String>
    @Query(value = "SELECT ($filterKeyColumnName == :filterKey) FROM $filtersTableName WHERE  $filterKeyColumnName == :filterKey LIMIT 1")
    fun isFilterApplied(filterKey: String): Boolean
    /**
     * Clears every applied filter at once.
     */
    @Query(value = "DELETE FROM $filtersTableName")
    fun deleteAll()
}
