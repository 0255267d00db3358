/*
 * Schema upgrades for the Room database, one Migration per version step from 1 up to 10, each
 * running raw SQL on the open database. Room chains them by their start and end versions, so a
 * file at version 4 runs 4_5 and then every later step up to 9_10. The migrations array collects
 * all nine so getRoomDb can register them together.
 */
package com.cyvitec.cyvitec.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(startVersion = 1, endVersion = 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE assist_recipe_image ADD COLUMN caption TEXT;")
        database.execSQL("ALTER TABLE assist_recipe_image ADD COLUMN dominant_color TEXT;")
        // A NOT NULL column added to a table that already has rows needs a DEFAULT, so existing
        // images receive the default file name.
        database.execSQL("ALTER TABLE assist_recipe_image ADD COLUMN file_name TEXT NOT NULL DEFAULT \"\";")
    }
}

val MIGRATION_2_3 = object : Migration(startVersion = 2, endVersion = 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tag ADD COLUMN color TEXT;")
    }
}

val MIGRATION_3_4 = object : Migration(startVersion = 3, endVersion = 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE favorite_recipe(
                barcode TEXT PRIMARY KEY NOT NULL
            );
            """.trimIndent()
        )
    }
}

val MIGRATION_4_5 = object : Migration(startVersion = 4, endVersion = 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // step_list has no primary key; the UNIQUE pair still keeps one barcode from storing the
        // same encoded step twice.
        database.execSQL(
            """
            CREATE TABLE step_list (
                barcode TEXT NOT NULL,
                encoded_step TEXT NOT NULL,
                UNIQUE(barcode, encoded_step)
            );
            """.trimIndent()
        )
        // Existing direction rows receive 0 for is_cookable, because the column is NOT NULL.
        database.execSQL("ALTER TABLE assist_direction ADD COLUMN is_cookable INTEGER NOT NULL DEFAULT 0;")

        // The rows of the old step table are not copied into step_list before it is dropped.
        database.execSQL("DROP TABLE step;")
    }
}

val MIGRATION_5_6 = object : Migration(startVersion = 5, endVersion = 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This first leverator_push table has no primary key; MIGRATION_9_10 rebuilds it with one.
        database.execSQL(
            """
            CREATE TABLE leverator_push (
                id TEXT NOT NULL,
                requires_interaction INTEGER NOT NULL DEFAULT 0,
                show_pop_up  INTEGER NOT NULL DEFAULT 0,
                title TEXT NOT NULL,
                sub_title TEXT NOT NULL,
                body TEXT NOT NULL,
                actions_raw_json TEXT NOT NULL
            );
            """.trimIndent()
        )
    }
}

val MIGRATION_6_7 = object : Migration(startVersion = 6, endVersion = 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing routine rows all receive the same default id, because the column is NOT NULL.
        database.execSQL("ALTER TABLE routine ADD COLUMN id TEXT NOT NULL DEFAULT \"\"; ")
    }

}

val MIGRATION_7_8 = object : Migration(startVersion = 7, endVersion = 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE filters(
                filter_key TEXT PRIMARY KEY NOT NULL
            );
            """.trimIndent()
        )
    }

}

val MIGRATION_8_9 = object : Migration(startVersion = 8, endVersion = 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE stc_shopping_list (
                barcode TEXT PRIMARY KEY NOT NULL
            );
            """.trimIndent()
        )
    }
}

val MIGRATION_9_10 = object : Migration(startVersion = 9, endVersion = 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // ALTER TABLE cannot add a PRIMARY KEY to an existing SQLite table, so the table is
        // dropped and recreated with id as its key, and any stored pushes are discarded.
        database.execSQL("DROP TABLE leverator_push;")
        database.execSQL(
            """
            CREATE TABLE leverator_push (
                id TEXT PRIMARY KEY NOT NULL,
                requires_interaction INTEGER NOT NULL DEFAULT 0,
                show_pop_up  INTEGER NOT NULL DEFAULT 0,
                title TEXT NOT NULL,
                sub_title TEXT NOT NULL,
                body TEXT NOT NULL,
                actions_raw_json TEXT NOT NULL
            );
            """.trimIndent()
        )
    }
}

/**
 * Their order in this array does not decide when they run, because Room chooses each migration by
 * its version pair.
 */
val migrations = arrayOf(
    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
    MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
    MIGRATION_8_9, MIGRATION_9_10
)
