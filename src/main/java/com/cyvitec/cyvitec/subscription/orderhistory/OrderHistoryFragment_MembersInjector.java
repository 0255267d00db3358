/*
 * Fills the four injected fields of an OrderHistoryFragment: preferences, V1 API service, Coil
 * image loader and oven starter. injectMembers asks each provider for a value and hands it to a
 * static per-field setter, always in that fixed order. The static setters can also be called one
 * at a time. The fragment's fields cannot be private, because the setters assign them directly
 * from this package.
 */
package com.cyvitec.cyvitec.subscription.orderhistory;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryFragment_MembersInjector implements MembersInjector<OrderHistoryFragment> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  public OrderHistoryFragment_MembersInjector(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<OvenStarter> ovenStarterProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ovenStarterProvider = ovenStarterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that contract and not on
   * this class.
   */
  public static MembersInjector<OrderHistoryFragment> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<OvenStarter> ovenStarterProvider) {
    return new OrderHistoryFragment_MembersInjector(cyvitecPreferencesProvider, v1ApiServiceProvider, imageLoaderProvider, ovenStarterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryFragment instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
  }

  public static void injectCyvitecPreferences(OrderHistoryFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectV1ApiService(OrderHistoryFragment instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectImageLoader(OrderHistoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Overwrites any value already in the field, and a null argument is stored as is.
   */
  public static void injectOvenStarter(OrderHistoryFragment instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }
}
