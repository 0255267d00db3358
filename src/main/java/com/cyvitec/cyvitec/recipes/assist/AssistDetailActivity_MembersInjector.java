/*
 * Fills six dependency fields of an AssistDetailActivity, covering image loading, a CDN cache API,
 * favorites, oven starting, preferences and an intent routine use case. The Providers are captured
 * at construction and resolved only when injectMembers runs, each through get(), with the result
 * handed to a static setter that writes the activity field directly. Those fields must stay
 * visible to this package, and the setters let a caller inject one field from an instance it
 * already holds.
 */
package com.cyvitec.cyvitec.recipes.assist;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.repositories.FavoriteRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistDetailActivity_MembersInjector implements MembersInjector<AssistDetailActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  /**
   * Keeps the Providers unresolved, so building the injector creates none of the six dependencies.
   */
  public AssistDetailActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
  }

  /**
   * Static factory forwarding all six Providers unchanged to the constructor.
   */
  public static MembersInjector<AssistDetailActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    return new AssistDetailActivity_MembersInjector(imageLoaderProvider, cdnCacheApiServiceProvider, favoriteRepoProvider, ovenStarterProvider, cyvitecPreferencesProvider, intentRoutineUseCaseProvider);
  }

  /**
   * Six get() calls run in field order, image loader first and intent routine use case last; if
   * one throws, earlier fields stay assigned and the rest keep their old values.
   */
  @Override
  public void injectMembers(AssistDetailActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
    injectFavoriteRepo(instance, favoriteRepoProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectIntentRoutineUseCase(instance, intentRoutineUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no null check; calling it again replaces the previous loader.
   */
  public static void injectImageLoader(AssistDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCdnCacheApiService(AssistDetailActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }

  public static void injectFavoriteRepo(AssistDetailActivity instance, FavoriteRepo favoriteRepo) {
    instance.favoriteRepo = favoriteRepo;
  }

  public static void injectOvenStarter(AssistDetailActivity instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }

  public static void injectCyvitecPreferences(AssistDetailActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  /**
   * Public and static like the other setters, so code holding a ready IntentRoutineUseCase can set
   * it without any Provider.
   */
  public static void injectIntentRoutineUseCase(AssistDetailActivity instance,
      IntentRoutineUseCase intentRoutineUseCase) {
    instance.intentRoutineUseCase = intentRoutineUseCase;
  }
}
