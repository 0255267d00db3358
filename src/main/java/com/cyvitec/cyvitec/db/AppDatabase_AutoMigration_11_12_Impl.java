/*
 * Upgrades a version 11 database to version 12 by adding listing_selections, whose AUTOINCREMENT
 * key makes SQLite assign ids and never reuse one from a deleted row.
 */
package com.cyvitec.cyvitec.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `listing_selections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listing_id` TEXT NOT NULL, `menu_id` TEXT NOT NULL)");
  }
}
