package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MealSummaryDao : BaseDao<MealSummaryEntity> {

    @Query(value = "SELECT * FROM $mealSummaryTableName WHERE $mealPrimaryKey == :mealId")
    fun getMealSummaryWithTags(mealId: Int): MealSummaryWithTags

    /**
     * Rows come back in menu display order.
     */
    @Query(value = "SELECT * FROM $mealSummaryTableName WHERE $subtermIdColumnName == :subTermId ORDER BY $mainDisplayOrderColumnName ASC")
    fun getMealSummariesForSubTermWithTags(subTermId: String): List<MealSummaryWithTags>

    /**
     * An empty list matches every row and clears the table.
     */
    @Query(value = "DELETE FROM $mealSummaryTableName WHERE $subtermIdColumnName NOT IN (:termIds)")
    fun deleteSummariesForTermsNotInList(termIds: List<Int>)
}
