/*
 * Builds LastProcessedOrderRepo instances for Dagger from two providers, one for the V1 API
 * service and one for the preferences. get() pulls a value from each provider on every call and
 * passes both through newInstance. Whether repeated calls share the same service or preferences
 * object therefore depends on how those providers are scoped, not on this class.
 */
package com.cyvitec.cyvitec.subscription.orderhistory;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastProcessedOrderRepo_Factory implements Factory<LastProcessedOrderRepo> {
  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public LastProcessedOrderRepo_Factory(Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ServiceProvider = v1ServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  @Override
  public LastProcessedOrderRepo get() {
    return newInstance(v1ServiceProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static LastProcessedOrderRepo_Factory create(
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new LastProcessedOrderRepo_Factory(v1ServiceProvider, cyvitecPreferencesProvider);
  }

  /**
   * Static so that callers who already hold both dependencies can build the repo without going
   * through any provider.
   */
  public static LastProcessedOrderRepo newInstance(CyvitecApiV1Service v1Service,
      CyvitecPreferences cyvitecPreferences) {
    return new LastProcessedOrderRepo(v1Service, cyvitecPreferences);
  }
}
