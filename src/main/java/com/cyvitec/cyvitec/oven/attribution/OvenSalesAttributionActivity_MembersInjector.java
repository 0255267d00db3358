/*
 * Sets the three service and preference fields of an OvenSalesAttributionActivity. The constructor
 * only stores the providers, and injectMembers is the point where each provider's get() runs and
 * its result is assigned. The static inject methods split that work into one assignment per field,
 * so a single field can be set from a value the caller already has. The field names on the
 * activity must match these assignments and must be reachable from this package.
 */
package com.cyvitec.cyvitec.oven.attribution;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvenSalesAttributionActivity_MembersInjector implements MembersInjector<OvenSalesAttributionActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public OvenSalesAttributionActivity_MembersInjector(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  /**
   * Returns a new injector on each call. No provider is resolved here.
   */
  public static MembersInjector<OvenSalesAttributionActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new OvenSalesAttributionActivity_MembersInjector(v1ApiServiceProvider, v1CacheApiServiceProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(OvenSalesAttributionActivity instance) {
    // The order is v1 API, then the v1 cache, then preferences. A failure partway leaves the later
    // fields unassigned.
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectV1ApiService(OvenSalesAttributionActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectV1CacheApiService(OvenSalesAttributionActivity instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectCyvitecPreferences(OvenSalesAttributionActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
