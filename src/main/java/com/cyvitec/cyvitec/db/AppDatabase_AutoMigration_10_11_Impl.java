/*
 * Upgrades a schema version 10 database to version 11 by adding the meal_summaries and
 * MealTagEntity tables; Room runs migrate once when it opens a file recorded at version 10.
 */
package com.cyvitec.cyvitec.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS keeps this step from failing if the table already exists, and the column list
    // must stay identical to createAllTables or schema validation after the upgrade fails.
    db.execSQL("CREATE TABLE IF NOT EXISTS `meal_summaries` (`meal_id` INTEGER NOT NULL, `sub_term_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_url` TEXT NOT NULL, `term_id` INTEGER NOT NULL, `main_display_order` INTEGER NOT NULL, `short_subtitle` TEXT NOT NULL, `is_sold_out` INTEGER NOT NULL, `base_price_cents` INTEGER NOT NULL, `surcharge_cents` INTEGER NOT NULL, `total_price_cents` INTEGER NOT NULL, PRIMARY KEY(`meal_id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `MealTagEntity` (`meal_tag_id` INTEGER NOT NULL, `meal_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `collapsed_title` TEXT, `description` TEXT NOT NULL, `image_url_string` TEXT NOT NULL, `display_mode` TEXT, PRIMARY KEY(`meal_tag_id`, `meal_id`))");
  }
}
