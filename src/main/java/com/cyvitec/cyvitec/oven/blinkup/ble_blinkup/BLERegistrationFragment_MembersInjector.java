/*
 * Fills the four dependencies of a BLERegistrationFragment: preferences, the API service, the V0
 * cache service and the current oven. Each has its own Provider, and injectMembers takes one value
 * from each and assigns it to the fragment field of the same role. Note that the prefs and api
 * fields use shorter names than their types. Each static inject method is a single assignment that
 * can be used alone when the value is already at hand.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BLERegistrationFragment_MembersInjector implements MembersInjector<BLERegistrationFragment> {
  private final Provider<CyvitecPreferences> prefsProvider;

  private final Provider<CyvitecApiService> apiProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  public BLERegistrationFragment_MembersInjector(Provider<CyvitecPreferences> prefsProvider,
      Provider<CyvitecApiService> apiProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<CurrentOven> currentOvenProvider) {
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
    this.currentOvenProvider = currentOvenProvider;
  }

  /**
   * Only wraps the four providers. Resolving happens later, inside injectMembers.
   */
  public static MembersInjector<BLERegistrationFragment> create(
      Provider<CyvitecPreferences> prefsProvider, Provider<CyvitecApiService> apiProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<CurrentOven> currentOvenProvider) {
    return new BLERegistrationFragment_MembersInjector(prefsProvider, apiProvider, v0CacheApiServiceProvider, currentOvenProvider);
  }

  @Override
  public void injectMembers(BLERegistrationFragment instance) {
    // Each provider is asked once per call, in this order, and its result is written at once.
    // Whether currentOven is the same object across injections depends on its binding, not on this
    // code.
    injectPrefs(instance, prefsProvider.get());
    injectApi(instance, apiProvider.get());
    injectV0CacheApiService(instance, v0CacheApiServiceProvider.get());
    injectCurrentOven(instance, currentOvenProvider.get());
  }

  public static void injectPrefs(BLERegistrationFragment instance, CyvitecPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectApi(BLERegistrationFragment instance, CyvitecApiService api) {
    instance.api = api;
  }

  public static void injectV0CacheApiService(BLERegistrationFragment instance,
      V0CacheApiService v0CacheApiService) {
    instance.v0CacheApiService = v0CacheApiService;
  }

  public static void injectCurrentOven(BLERegistrationFragment instance, CurrentOven currentOven) {
    instance.currentOven = currentOven;
  }
}
