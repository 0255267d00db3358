/*
 * Dagger factory for FavoriteRepo. get resolves the FavoriteRecipeDao provider and constructs a
 * new repository on every call, and newInstance builds one from a DAO already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.db.FavoriteRecipeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepo_Factory implements Factory<FavoriteRepo> {
  private final Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider;

  public FavoriteRepo_Factory(Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider) {
    this.favoriteRecipeDaoProvider = favoriteRecipeDaoProvider;
  }

  @Override
  public FavoriteRepo get() {
    // The DAO is fetched from the provider on each call, so its binding's scope decides whether
    // separate repositories share one DAO instance.
    return newInstance(favoriteRecipeDaoProvider.get());
  }

  public static FavoriteRepo_Factory create(
      Provider<FavoriteRecipeDao> favoriteRecipeDaoProvider) {
    return new FavoriteRepo_Factory(favoriteRecipeDaoProvider);
  }

  public static FavoriteRepo newInstance(FavoriteRecipeDao favoriteRecipeDao) {
    return new FavoriteRepo(favoriteRecipeDao);
  }
}
