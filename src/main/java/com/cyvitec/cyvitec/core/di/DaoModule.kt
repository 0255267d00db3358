/*
 * Exposes each Room DAO from the single AppDatabase instance bound in AppModule, so consumers can
 * inject a DAO without depending on the database class. Each provider is scoped @Singleton, so the
 * DAO object returned by the database accessor is cached and reused for every injection.
 */
package com.cyvitec.cyvitec.core.di

import com.cyvitec.cyvitec.db.AppDatabase
import com.cyvitec.cyvitec.db.FavoriteRecipeDao
import com.cyvitec.cyvitec.db.FiltersDao
import com.cyvitec.cyvitec.db.LeveratorDao
import com.cyvitec.cyvitec.db.ListingSelectionDao
import com.cyvitec.cyvitec.db.MealSummaryDao
import com.cyvitec.cyvitec.db.MealTagDao
import com.cyvitec.cyvitec.db.ShoppingListDao

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {
    @Provides
    @Singleton
    fun provideMealSummaryDao(db: AppDatabase): MealSummaryDao = db.mealSummaryDao()

    @Provides
    @Singleton
    fun provideMealTagDao(db: AppDatabase): MealTagDao = db.mealTagDao()

    @Provides
    @Singleton
    fun provideFavoriteRecipeDao(db: AppDatabase): FavoriteRecipeDao = db.favoriteRecipeDao()

    @Provides
    @Singleton
    fun provideFilterDao(db: AppDatabase): FiltersDao = db.filtersDao()

    /**
     * The provider and accessor names differ, but Hilt keys the binding by the LeveratorDao return
     * type, so the function name does not matter.
     */
    @Provides
    @Singleton
    fun provideLeveratorPushDao(db: AppDatabase): LeveratorDao = db.leveratorDao()

    @Provides
    @Singleton
    fun provideShoppingListDao(db: AppDatabase): ShoppingListDao = db.shoppingListDao()

    @Provides
    @Singleton
    fun provideListingSelectionsDao(db: AppDatabase): ListingSelectionDao = db.listingSelectionsDao()
}
