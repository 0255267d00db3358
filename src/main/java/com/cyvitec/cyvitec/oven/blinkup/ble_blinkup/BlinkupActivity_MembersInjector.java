/*
 * Sets the v1 API service, current user and preferences fields of a BlinkupActivity. The providers
 * are kept from construction, and injectMembers calls get() on each in turn and writes the results
 * into the activity. Each static inject method does one assignment, so a single field can be set
 * when the caller already holds the value.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlinkupActivity_MembersInjector implements MembersInjector<BlinkupActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public BlinkupActivity_MembersInjector(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<BlinkupActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new BlinkupActivity_MembersInjector(v1ApiServiceProvider, currentUserProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(BlinkupActivity instance) {
    // Resolved in order: API, user, preferences. If one provider throws, the fields after it stay
    // unset, and every new call fetches again.
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectV1ApiService(BlinkupActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectCurrentUser(BlinkupActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCyvitecPreferences(BlinkupActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
