/*
 * Room database with seven entity tables at schema version 12. Each abstract accessor hands back
 * the Room-generated DAO for one table, and the auto-migrations cover upgrades from version 10
 * onward.
 */
package com.cyvitec.cyvitec.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room builds the two auto-migrations by comparing exported schemas, so bumping version needs a
 * matching migration entry.
 */
@Database(
    entities = [
        FavoriteRecipe::class,
        ListingSelectionsEntity::class,
        MealSummaryEntity::class,
        MealTagEntity::class,
        Filters::class,
        ShoppingListItem::class,
        LeveratorPushRoom::class
    ],
    version = 12,
    autoMigrations = [
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12)
    ]
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun favoriteRecipeDao(): FavoriteRecipeDao
    abstract fun listingSelectionsDao(): ListingSelectionDao
    abstract fun mealSummaryDao(): MealSummaryDao
    abstract fun mealTagDao(): MealTagDao
    abstract fun filtersDao(): FiltersDao
    abstract fun shoppingListDao(): ShoppingListDao
    abstract fun leveratorDao(): LeveratorDao
}
