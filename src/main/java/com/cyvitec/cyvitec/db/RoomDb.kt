/*
 * Builds the Room database stored in cyvitec.db and registers all migrations, so older database
 * files are upgraded in place.
 */
package com.cyvitec.cyvitec.db

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext

const val cyvitecDatabaseName = "cyvitec.db"

fun getRoomDb(@ApplicationContext ctx: Context): AppDatabase {
    val roomDb = Room.databaseBuilder(
        ctx,
        AppDatabase::class.java,
        cyvitecDatabaseName
    )
    return roomDb.addMigrations(*migrations).build()
}
