/*
 * Fills eight fields of an OvenFragment from providers held since construction. These are
 * preferences, the current user, an oven starter, a Coil image loader and four recipe or favorite
 * repositories. injectMembers fetches one value from each provider in a fixed order and passes it
 * to a public static setter that assigns the fragment field directly. Nothing is resolved before
 * injectMembers runs.
 */
package com.cyvitec.cyvitec.oven.cook;

import coil.ImageLoader;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.loaders.assistloaders.FavoriteAssistRecipeRepo;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.recipes.user.RecentRecipeRepo;
import com.cyvitec.cyvitec.recipes.user.UserRecipeRepo;
import com.cyvitec.cyvitec.repositories.FavoriteRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvenFragment_MembersInjector implements MembersInjector<OvenFragment> {
  /**
   * Each provider is held unresolved until injectMembers asks it for a value.
   */
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecentRecipeRepo> recentRecipeRepoProvider;

  private final Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider;

  private final Provider<UserRecipeRepo> userRecipeRepoProvider;

  /**
   * All eight parameter types differ, so the compiler rejects a reordered call instead of letting
   * it fill the wrong field.
   */
  public OvenFragment_MembersInjector(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RecentRecipeRepo> recentRecipeRepoProvider,
      Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.recentRecipeRepoProvider = recentRecipeRepoProvider;
    this.favoriteAssistRecipeRepoProvider = favoriteAssistRecipeRepoProvider;
    this.userRecipeRepoProvider = userRecipeRepoProvider;
  }

  /**
   * Same as calling the constructor with these eight providers in this order.
   */
  public static MembersInjector<OvenFragment> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RecentRecipeRepo> recentRecipeRepoProvider,
      Provider<FavoriteAssistRecipeRepo> favoriteAssistRecipeRepoProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    return new OvenFragment_MembersInjector(cyvitecPreferencesProvider, currentUserProvider, ovenStarterProvider, favoriteRepoProvider, imageLoaderProvider, recentRecipeRepoProvider, favoriteAssistRecipeRepoProvider, userRecipeRepoProvider);
  }

  /**
   * Fetches from each provider on every call, so injecting twice replaces all eight fields with
   * the providers' current results.
   */
  @Override
  public void injectMembers(OvenFragment instance) {
    // Fetch and write alternate per field in declaration order; a provider that throws leaves
    // earlier fields set and later ones unchanged.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
    injectFavoriteRepo(instance, favoriteRepoProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRecentRecipeRepo(instance, recentRecipeRepoProvider.get());
    injectFavoriteAssistRecipeRepo(instance, favoriteAssistRecipeRepoProvider.get());
    injectUserRecipeRepo(instance, userRecipeRepoProvider.get());
  }

  public static void injectCyvitecPreferences(OvenFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    // Direct assignment with no null check; whatever the provider returned is stored as is, null
    // included.
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCurrentUser(OvenFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectOvenStarter(OvenFragment instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }

  public static void injectFavoriteRepo(OvenFragment instance, FavoriteRepo favoriteRepo) {
    instance.favoriteRepo = favoriteRepo;
  }

  public static void injectImageLoader(OvenFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRecentRecipeRepo(OvenFragment instance,
      RecentRecipeRepo recentRecipeRepo) {
    instance.recentRecipeRepo = recentRecipeRepo;
  }

  public static void injectFavoriteAssistRecipeRepo(OvenFragment instance,
      FavoriteAssistRecipeRepo favoriteAssistRecipeRepo) {
    instance.favoriteAssistRecipeRepo = favoriteAssistRecipeRepo;
  }

  public static void injectUserRecipeRepo(OvenFragment instance, UserRecipeRepo userRecipeRepo) {
    // Final write of injectMembers; after it returns without error, every field holds a value from
    // that pass.
    instance.userRecipeRepo = userRecipeRepo;
  }
}
