/*
 * Fills the four dependency fields of a SettingsAccountActivity from javax.inject providers kept
 * since construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers with an activity. That method pulls one value from each provider and hands it to
 * the matching static setter, which writes the activity's field directly. The static setters can
 * also be called alone to set a single field without any provider.
 */
package com.cyvitec.cyvitec.settings.account;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.usecases.UserUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccountActivity_MembersInjector implements MembersInjector<SettingsAccountActivity> {
  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public SettingsAccountActivity_MembersInjector(Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider, Provider<CurrentUser> currentUserProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    // The constructor only stores the providers and calls no get(), so nothing is resolved until
    // injectMembers runs.
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public static MembersInjector<SettingsAccountActivity> create(
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider, Provider<CurrentUser> currentUserProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new SettingsAccountActivity_MembersInjector(cyvitecApiServiceProvider, cyvitecPreferencesProvider, currentUserProvider, userUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsAccountActivity instance) {
    // The order is api service, preferences, current user, then use case. If
    // currentUserProvider.get() throws, the first two fields are already set and the last two keep
    // their old values.
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
  }

  public static void injectCyvitecApiService(SettingsAccountActivity instance,
      CyvitecApiService cyvitecApiService) {
    // When injectMembers is called with a null instance, cyvitecApiServiceProvider.get() has
    // already run before this assignment throws NullPointerException.
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCyvitecPreferences(SettingsAccountActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCurrentUser(SettingsAccountActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectUserUseCase(SettingsAccountActivity instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }
}
