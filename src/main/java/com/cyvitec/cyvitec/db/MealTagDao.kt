/*
 * Room DAO for meal tag rows; every operation comes from BaseDao.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Dao

@Dao
interface MealTagDao : BaseDao<MealTagEntity>
