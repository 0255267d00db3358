package com.cyvitec.cyvitec.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room checks the stored schema against this version, so any change to these entities needs a
 * higher version number.
 */
@Database(
    entities = [
        FavoriteRecipe::class,
        ListingSelectionsEntity::class,
        MealSummaryEntity::class,
        MealTagEntity::class,
        Filters::class,
        ShoppingListEntity::class,
        LeveratorPushRoom::class
    ],
    version = 8,
)
/**
 * Converter applies to every entity and DAO in this database.
 */
@TypeConverters(Converter::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun favoriteRecipeDao(): FavoriteRecipeDao
    abstract fun listingSelectionsDao(): ListingSelectionDao
    abstract fun mealSummaryDao(): MealSummaryDao
    abstract fun mealTagDao(): MealTagDao
    abstract fun filtersDao(): FiltersDao
    abstract fun shoppingListDao(): ShoppingListDao
    abstract fun leveratorDao(): LeveratorDao
}
