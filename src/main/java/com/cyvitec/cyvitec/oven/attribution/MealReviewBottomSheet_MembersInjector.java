/*
 * Fills the five dependency fields of a MealReviewBottomSheet: the injector holds one Provider per
 * dependency, and injectMembers takes a value from each and writes it straight into the matching
 * field. Each static inject method does a single assignment, so a caller that already has a value
 * can set one field without building this object. Because these are direct field writes from
 * another class, the target fields in MealReviewBottomSheet must not be private and must stay in
 * this package.
 */
package com.cyvitec.cyvitec.oven.attribution;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealReviewBottomSheet_MembersInjector implements MembersInjector<MealReviewBottomSheet> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<CyvitecApiV1Service> apiV1ServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public MealReviewBottomSheet_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiV1Service> apiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.apiV1ServiceProvider = apiV1ServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  /**
   * Only stores the five providers; no Provider.get() runs until injectMembers, so building the
   * injector resolves nothing yet.
   */
  public static MembersInjector<MealReviewBottomSheet> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiV1Service> apiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new MealReviewBottomSheet_MembersInjector(imageLoaderProvider, cyvitecApiServiceProvider, v1CacheApiServiceProvider, apiV1ServiceProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(MealReviewBottomSheet instance) {
    // Every call to injectMembers asks each provider again, and whether that returns a shared or a
    // new object depends on how the binding is scoped, not on this code. Fields are set in the
    // order listed, so if one provider throws, the fields after it stay unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectApiV1Service(instance, apiV1ServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectImageLoader(MealReviewBottomSheet instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCyvitecApiService(MealReviewBottomSheet instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectV1CacheApiService(MealReviewBottomSheet instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectApiV1Service(MealReviewBottomSheet instance,
      CyvitecApiV1Service apiV1Service) {
    instance.apiV1Service = apiV1Service;
  }

  public static void injectCyvitecPreferences(MealReviewBottomSheet instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
