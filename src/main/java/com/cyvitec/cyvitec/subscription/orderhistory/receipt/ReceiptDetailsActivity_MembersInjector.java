/*
 * Fills three fields of a ReceiptDetailsActivity from the providers given at construction: the V1
 * service, the Coil image loader and the preferences. injectMembers fetches one value from each
 * provider and stores it through a matching static setter. The order is service, then loader, then
 * preferences.
 */
package com.cyvitec.cyvitec.subscription.orderhistory.receipt;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptDetailsActivity_MembersInjector implements MembersInjector<ReceiptDetailsActivity> {
  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public ReceiptDetailsActivity_MembersInjector(Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ServiceProvider = v1ServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  /**
   * Builds a new injector on each call. It keeps references to the providers, not to the values
   * they supply.
   */
  public static MembersInjector<ReceiptDetailsActivity> create(
      Provider<CyvitecApiV1Service> v1ServiceProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new ReceiptDetailsActivity_MembersInjector(v1ServiceProvider, imageLoaderProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(ReceiptDetailsActivity instance) {
    injectV1Service(instance, v1ServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  /**
   * Assigns the field directly and replaces any earlier value. It can be used alone when only the
   * service needs setting.
   */
  public static void injectV1Service(ReceiptDetailsActivity instance,
      CyvitecApiV1Service v1Service) {
    instance.v1Service = v1Service;
  }

  public static void injectImageLoader(ReceiptDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCyvitecPreferences(ReceiptDetailsActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
