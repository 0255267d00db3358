/*
 * Holds providers for the API v1 service and the preferences, and injectMembers writes one value
 * from each into the matching field of an OrderNumberMealRedemptionActivity. The static inject
 * methods each do one assignment and can be called on their own with a value the caller already
 * has.
 */
package com.cyvitec.cyvitec.oven.attribution;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNumberMealRedemptionActivity_MembersInjector implements MembersInjector<OrderNumberMealRedemptionActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public OrderNumberMealRedemptionActivity_MembersInjector(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<OrderNumberMealRedemptionActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new OrderNumberMealRedemptionActivity_MembersInjector(v1ApiServiceProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(OrderNumberMealRedemptionActivity instance) {
    // The API service is set before the preferences, so if its provider throws, cyvitecPreferences
    // is left unset. Both providers are asked again on each call.
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectV1ApiService(OrderNumberMealRedemptionActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectCyvitecPreferences(OrderNumberMealRedemptionActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
