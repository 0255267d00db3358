/*
 * Fills six dependency fields of a SettingsShippingActivity: preferences, two API service types,
 * the current user, a TermStatusUsecase and a SelectionHelper. Each value comes from its own
 * provider stored at construction. injectMembers asks every provider for one value per call, in
 * that order, and hands each value to a static setter that writes the matching field. The setters
 * may also be called alone to set one field.
 */
package com.cyvitec.cyvitec.settings.account;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsShippingActivity_MembersInjector implements MembersInjector<SettingsShippingActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  public SettingsShippingActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider) {
    // Arguments arrive in the same order that create passes them. Only references are stored, and
    // no provider is queried until injectMembers.
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v1ServiceProvider = v1ServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.selectionHelperProvider = selectionHelperProvider;
  }

  public static MembersInjector<SettingsShippingActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider) {
    // Each provider has a distinct type, so a misordered argument list fails to compile rather
    // than wiring the wrong field.
    return new SettingsShippingActivity_MembersInjector(cyvitecPreferencesProvider, v1ServiceProvider, cyvitecApiServiceProvider, currentUserProvider, termStatusMapProvider, selectionHelperProvider);
  }

  @Override
  public void injectMembers(SettingsShippingActivity instance) {
    // Preferences are written first and selectionHelper last, and a throw from any get() stops the
    // sequence. For example, a failing currentUserProvider leaves preferences and both services
    // set, while currentUser, termStatusMap and selectionHelper keep their old values.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectV1Service(instance, v1ServiceProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
  }

  public static void injectCyvitecPreferences(SettingsShippingActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  /**
   * v1Service and cyvitecApiService hold different service types and are set separately.
   */
  public static void injectV1Service(SettingsShippingActivity instance,
      CyvitecApiV1Service v1Service) {
    instance.v1Service = v1Service;
  }

  public static void injectCyvitecApiService(SettingsShippingActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCurrentUser(SettingsShippingActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectTermStatusMap(SettingsShippingActivity instance,
      TermStatusUsecase termStatusMap) {
    // Stores the TermStatusUsecase under the field name termStatusMap. Like the other setters, it
    // performs no null check.
    instance.termStatusMap = termStatusMap;
  }

  public static void injectSelectionHelper(SettingsShippingActivity instance,
      SelectionHelper selectionHelper) {
    // This is the last field injectMembers writes, so once it holds the new value, every earlier
    // field from the same call does too.
    instance.selectionHelper = selectionHelper;
  }
}
