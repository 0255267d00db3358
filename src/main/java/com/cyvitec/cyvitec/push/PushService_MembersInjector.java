/*
 * Fills five dependency fields of a PushService, covering remote API services, a cache API
 * service, stored preferences and a push repository. The five Providers are captured once in the
 * constructor; injectMembers calls get() on each and passes the result to a static setter that
 * assigns the field directly, which requires those PushService fields to be reachable from this
 * package. The static setters can also be called one at a time by code that already holds an
 * instance.
 */
package com.cyvitec.cyvitec.push;

import com.cyvitec.cyvitec.api.LeveratorApiService;
import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.repositories.LeveratorPushRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<LeveratorApiService> leveratorApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  private final Provider<LeveratorPushRepo> leveratorPushRepoProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  public PushService_MembersInjector(Provider<LeveratorApiService> leveratorApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<LeveratorPushRepo> leveratorPushRepoProvider) {
    this.leveratorApiServiceProvider = leveratorApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
    this.leveratorPushRepoProvider = leveratorPushRepoProvider;
  }

  /**
   * Static factory that forwards the five Providers in the same order to the constructor.
   */
  public static MembersInjector<PushService> create(
      Provider<LeveratorApiService> leveratorApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<LeveratorPushRepo> leveratorPushRepoProvider) {
    return new PushService_MembersInjector(leveratorApiServiceProvider, cyvitecPreferencesProvider, cyvitecApiServiceProvider, v0CacheApiServiceProvider, leveratorPushRepoProvider);
  }

  /**
   * Resolves dependencies in declaration order; if one Provider throws, the earlier fields are
   * already set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(PushService instance) {
    injectLeveratorApiService(instance, leveratorApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectV0CacheApiService(instance, v0CacheApiServiceProvider.get());
    injectLeveratorPushRepo(instance, leveratorPushRepoProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, so injecting twice replaces any
   * earlier value, and a null argument is stored as is.
   */
  public static void injectLeveratorApiService(PushService instance,
      LeveratorApiService leveratorApiService) {
    instance.leveratorApiService = leveratorApiService;
  }

  public static void injectCyvitecPreferences(PushService instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCyvitecApiService(PushService instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectV0CacheApiService(PushService instance,
      V0CacheApiService v0CacheApiService) {
    instance.v0CacheApiService = v0CacheApiService;
  }

  public static void injectLeveratorPushRepo(PushService instance,
      LeveratorPushRepo leveratorPushRepo) {
    instance.leveratorPushRepo = leveratorPushRepo;
  }
}
