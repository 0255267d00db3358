/*
 * Shared write operations that every DAO here inherits for its own entity type; REPLACE makes
 * inserts upserts keyed on the primary key.
 */
package com.cyvitec.cyvitec.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<in T> {
    /**
     * A row whose primary key already exists is deleted and the new one stored, so repeated
     * inserts never throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(_object: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg _objects: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(_object: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(vararg _objects: T)

    /**
     * Rows are matched by primary key; no matching row is silently ignored.
     */
    @Delete
    fun delete(_object: T)
}
