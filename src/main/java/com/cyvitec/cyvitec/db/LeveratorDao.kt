/*
 * Returns the newest push by descending id, or null if empty; ids are text, so "9" sorts above
 * "10".
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LeveratorDao: BaseDao<LeveratorPushRoom> {
    @Query(value = "SELECT * FROM $leveratorTableName ORDER BY id DESC LIMIT 1")
    fun getLatestLeveratorPush(): LeveratorPushRoom?
}
