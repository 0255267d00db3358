/*
 * Injects six dependencies into a TypeSearchActivity: an image loader, preferences, an item use
 * case, two CDN services and an oven starter. The constructor stores one provider per dependency.
 * injectMembers pulls a value from each provider and hands it to a static setter that writes the
 * activity field directly. Because the setters assign fields by name from this class, those
 * activity fields must be non-private and visible from this package.
 */
package com.cyvitec.cyvitec.recipes.search;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CDNApiService;
import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so one injector instance can inject many activities, each
 * receiving whatever the providers return at that moment.
 */
public final class TypeSearchActivity_MembersInjector implements MembersInjector<TypeSearchActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<CDNApiService> cdnApiServiceProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  public TypeSearchActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<CDNApiService> cdnApiServiceProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.cdnApiServiceProvider = cdnApiServiceProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
  }

  /**
   * Does the same as the constructor, and the parameter order must match. CDNApiService and
   * CDNCacheApiService are distinct types, so swapping them fails to compile.
   */
  public static MembersInjector<TypeSearchActivity> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<CDNApiService> cdnApiServiceProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    return new TypeSearchActivity_MembersInjector(imageLoaderProvider, cyvitecPreferencesProvider, stcItemUsecaseProvider, cdnApiServiceProvider, ovenStarterProvider, cdnCacheApiServiceProvider);
  }

  /**
   * Assigns in declaration order. If any provider's get() throws, fields set earlier stay assigned
   * and later ones stay unset.
   */
  @Override
  public void injectMembers(TypeSearchActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectStcItemUsecase(instance, stcItemUsecaseProvider.get());
    injectCdnApiService(instance, cdnApiServiceProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
  }

  /**
   * Each static setter overwrites the field unconditionally, so calling it again after injection
   * replaces the earlier value.
   */
  public static void injectImageLoader(TypeSearchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCyvitecPreferences(TypeSearchActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectStcItemUsecase(TypeSearchActivity instance,
      STCItemUsecase stcItemUsecase) {
    instance.stcItemUsecase = stcItemUsecase;
  }

  public static void injectCdnApiService(TypeSearchActivity instance,
      CDNApiService cdnApiService) {
    instance.cdnApiService = cdnApiService;
  }

  public static void injectOvenStarter(TypeSearchActivity instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }

  public static void injectCdnCacheApiService(TypeSearchActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }
}
