/*
 * Fills the four injected fields of a ReplacementFragment from Dagger providers. injectMembers
 * takes one value from each provider and hands it to a static setter, which assigns the field
 * directly. The static setters can also be called alone to set a single field. The providers are
 * kept from construction, so every injectMembers call asks them again rather than reusing earlier
 * values.
 */
package com.cyvitec.cyvitec.settings;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplacementFragment_MembersInjector implements MembersInjector<ReplacementFragment> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  // create passes the providers in this same order, and since all four have distinct types, a
  // swapped argument fails to compile rather than landing in the wrong field.
  public ReplacementFragment_MembersInjector(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<PlanHelper> planHelperProvider, Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<ReplacementFragment> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new ReplacementFragment_MembersInjector(v1ApiServiceProvider, planHelperProvider, currentUserProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(ReplacementFragment instance) {
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  // Assigns straight to the field, so v1ApiService and the other three target fields must be
  // visible from this package and not private.
  public static void injectV1ApiService(ReplacementFragment instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectPlanHelper(ReplacementFragment instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCurrentUser(ReplacementFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCyvitecPreferences(ReplacementFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
