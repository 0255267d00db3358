/*
 * Populates five fields of an OvenSettingsActivity: the preferences, the v1 and regular API
 * services, and the current oven and current user objects. Each field has its own provider, stored
 * at construction, and its own public static setter. injectMembers asks every provider once per
 * injection, in a fixed order, and passes each value to its setter. Nothing is cached between
 * injections, so each run gets whatever the providers return at that moment.
 */
package com.cyvitec.cyvitec.settings.ovens;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OvenSettingsActivity_MembersInjector implements MembersInjector<OvenSettingsActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  private final Provider<CurrentUser> currentUserProvider;

  // All five parameter types differ, so passing providers in the wrong order fails to compile
  // rather than crossing fields silently.
  public OvenSettingsActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider, Provider<CurrentOven> currentOvenProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v1ServiceProvider = v1ServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.currentOvenProvider = currentOvenProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<OvenSettingsActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider, Provider<CurrentOven> currentOvenProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new OvenSettingsActivity_MembersInjector(cyvitecPreferencesProvider, v1ServiceProvider, cyvitecApiServiceProvider, currentOvenProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(OvenSettingsActivity instance) {
    // Order is preferences, v1 service, API service, current oven, then current user. None of the
    // setters reads another field, so this order only decides when each provider runs.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectV1Service(instance, v1ServiceProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCurrentOven(instance, currentOvenProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCyvitecPreferences(OvenSettingsActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    // Direct field write with no check on the argument. A null is stored as it is.
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectV1Service(OvenSettingsActivity instance, CyvitecApiV1Service v1Service) {
    // Fills the v1Service field, which is separate from cyvitecApiService; both service fields are
    // set on every injection.
    instance.v1Service = v1Service;
  }

  public static void injectCyvitecApiService(OvenSettingsActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCurrentOven(OvenSettingsActivity instance, CurrentOven currentOven) {
    // Stores the reference the provider returned; no copy of the CurrentOven object is made.
    instance.currentOven = currentOven;
  }

  public static void injectCurrentUser(OvenSettingsActivity instance, CurrentUser currentUser) {
    // Like the other setters, this one is public and static, so code that builds the activity by
    // hand can set the current user without a provider.
    instance.currentUser = currentUser;
  }
}
