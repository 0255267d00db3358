/*
 * Fills a SettingsFragment's cyvitecPreferences, planHelper and userUseCase fields. The injector
 * is built with three providers. On every call, injectMembers asks each provider for a value and
 * passes it to the matching static setter. The same fragment can therefore be injected again, and
 * it gets whatever the providers return at that time.
 */
package com.cyvitec.cyvitec.settings;

import com.cyvitec.cyvitec.core.usecases.UserUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public SettingsFragment_MembersInjector(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider, Provider<UserUseCase> userUseCaseProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.planHelperProvider = planHelperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  // Returns the injector typed only as MembersInjector, so callers depend on that interface and
  // not on this class.
  public static MembersInjector<SettingsFragment> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider, Provider<UserUseCase> userUseCaseProvider) {
    return new SettingsFragment_MembersInjector(cyvitecPreferencesProvider, planHelperProvider, userUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
  }

  // Writes the field directly, so cyvitecPreferences, planHelper and userUseCase must stay
  // non-private and keep these names.
  public static void injectCyvitecPreferences(SettingsFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  // Like injectCyvitecPreferences, this can be called on its own to set one field without touching
  // the other two.
  public static void injectPlanHelper(SettingsFragment instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectUserUseCase(SettingsFragment instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }
}
