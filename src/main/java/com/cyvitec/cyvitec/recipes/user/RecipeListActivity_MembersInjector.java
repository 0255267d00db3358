/*
 * Injects three recipe repositories into a RecipeListActivity: recent, favorite assist and user
 * recipes. Each injectMembers call pulls one value from each provider in that order. It writes
 * each value through a static setter directly into the activity field of the same name, so those
 * fields must remain non-private.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.core.loaders.assistloaders.FavoriteAssistRecipeRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeListActivity_MembersInjector implements MembersInjector<RecipeListActivity> {
  /**
   * RecentRecipeRepo_Factory and UserRecipeRepo_Factory in this package are Providers of these
   * exact types and fit these slots.
   */
  private final Provider<RecentRecipeRepo> recentRecipeRepoProvider;

  private final Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider;

  private final Provider<UserRecipeRepo> userRecipeRepoProvider;

  public RecipeListActivity_MembersInjector(Provider<RecentRecipeRepo> recentRecipeRepoProvider,
      Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    this.recentRecipeRepoProvider = recentRecipeRepoProvider;
    this.favoriteAssistRecipeRepoProvider = favoriteAssistRecipeRepoProvider;
    this.userRecipeRepoProvider = userRecipeRepoProvider;
  }

  public static MembersInjector<RecipeListActivity> create(
      Provider<RecentRecipeRepo> recentRecipeRepoProvider,
      Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    return new RecipeListActivity_MembersInjector(recentRecipeRepoProvider, favoriteAssistRecipeRepoProvider, userRecipeRepoProvider);
  }

  /**
   * If a provider fails partway, earlier repositories stay assigned and later ones stay unset.
   */
  @Override
  public void injectMembers(RecipeListActivity instance) {
    injectRecentRecipeRepo(instance, recentRecipeRepoProvider.get());
    injectFavoriteAssistRecipeRepo(instance, favoriteAssistRecipeRepoProvider.get());
    injectUserRecipeRepo(instance, userRecipeRepoProvider.get());
  }

  /**
   * Static, so a single repository can be assigned without creating the injector.
   */
  public static void injectRecentRecipeRepo(RecipeListActivity instance,
      RecentRecipeRepo recentRecipeRepo) {
    instance.recentRecipeRepo = recentRecipeRepo;
  }

  public static void injectFavoriteAssistRecipeRepo(RecipeListActivity instance,
      FavoriteAssistRecipeRepo favoriteAssistRecipeRepo) {
    instance.favoriteAssistRecipeRepo = favoriteAssistRecipeRepo;
  }

  public static void injectUserRecipeRepo(RecipeListActivity instance,
      UserRecipeRepo userRecipeRepo) {
    instance.userRecipeRepo = userRecipeRepo;
  }
}
