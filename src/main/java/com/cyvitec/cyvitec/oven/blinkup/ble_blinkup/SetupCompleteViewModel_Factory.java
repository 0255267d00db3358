/*
 * Builds a SetupCompleteViewModel by passing preferences and the V0 cache service, taken from
 * their providers, to its constructor. get() resolves both providers and hands the values to
 * newInstance, so each get() makes a new view model. Calling newInstance directly lets a caller
 * supply the values without any providers.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupCompleteViewModel_Factory implements Factory<SetupCompleteViewModel> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  public SetupCompleteViewModel_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
  }

  @Override
  public SetupCompleteViewModel get() {
    // Preferences is taken before the cache service, which matches the constructor's argument
    // order.
    return newInstance(cyvitecPreferencesProvider.get(), v0CacheApiServiceProvider.get());
  }

  public static SetupCompleteViewModel_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    return new SetupCompleteViewModel_Factory(cyvitecPreferencesProvider, v0CacheApiServiceProvider);
  }

  public static SetupCompleteViewModel newInstance(CyvitecPreferences cyvitecPreferences,
      V0CacheApiService v0CacheApiService) {
    return new SetupCompleteViewModel(cyvitecPreferences, v0CacheApiService);
  }
}
