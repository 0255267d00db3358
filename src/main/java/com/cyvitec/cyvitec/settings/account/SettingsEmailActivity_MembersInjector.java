/*
 * Supplies a SettingsEmailActivity with its API service and preferences from two providers stored
 * at construction. injectMembers takes one value from each provider per call and routes it through
 * a static setter that assigns the activity's field. A caller that already holds a value can use
 * the setters directly and skip the providers.
 */
package com.cyvitec.cyvitec.settings.account;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsEmailActivity_MembersInjector implements MembersInjector<SettingsEmailActivity> {
  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public SettingsEmailActivity_MembersInjector(
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    // The providers are only stored here. get() is deferred to injectMembers, so building the
    // injector resolves nothing.
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<SettingsEmailActivity> create(
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new SettingsEmailActivity_MembersInjector(cyvitecApiServiceProvider, cyvitecPreferencesProvider);
  }

  /**
   * Sets cyvitecApiService first. If that provider throws, neither field changes.
   */
  @Override
  public void injectMembers(SettingsEmailActivity instance) {
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectCyvitecApiService(SettingsEmailActivity instance,
      CyvitecApiService cyvitecApiService) {
    // The argument is assigned as given with no null check, so passing null clears the field.
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCyvitecPreferences(SettingsEmailActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
