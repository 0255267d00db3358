package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MealSummaryDao : BaseDao<MealSummaryEntity> {

    /**
     * Null when the meal is not stored.
     */
    @Transaction
    @Query(value = "SELECT * FROM $mealSummaryTableName WHERE $mealPrimaryKey = :mealId LIMIT 1")
    fun getMealSummaryWithTags(mealId: Int): MealSummaryWithTags?

    /**
     * Rows come back in no set order; callers sort by mainDisplayOrder where it matters.
     */
    @Transaction
    @Query(value = "SELECT * FROM $mealSummaryTableName WHERE $subtermIdColumnName = :subTermId")
    fun getMealSummariesForSubTermWithTags(subTermId: String): List<MealSummaryWithTags>

    /**
     * An empty list matches every row and clears the table.
     */
    @Query(value = "DELETE FROM $mealSummaryTableName WHERE $termIdColumnName NOT IN (:termIds)")
    fun deleteSummariesForTermsNotInList(termIds: List<Int>)
}
