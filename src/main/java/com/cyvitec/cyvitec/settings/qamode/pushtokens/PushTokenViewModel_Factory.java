/*
 * Creates a PushTokenViewModel from three dependencies: the current user, the preferences and the
 * API service. The factory keeps one provider for each. Every get asks all three for values and
 * forwards them to newInstance. create wraps a set of providers into a factory, while newInstance
 * lets callers that already hold the objects build the view model without providers.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenViewModel_Factory implements Factory<PushTokenViewModel> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  public PushTokenViewModel_Factory(Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider) {
    this.currentUserProvider = currentUserProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
  }

  @Override
  public PushTokenViewModel get() {
    // Providers are called left to right (user, preferences, API service), matching the
    // constructor's parameter order. Each call builds a separate view model.
    return newInstance(currentUserProvider.get(), cyvitecPreferencesProvider.get(), cyvitecApiServiceProvider.get());
  }

  public static PushTokenViewModel_Factory create(Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider) {
    // Only stores the providers; none of them is asked for a value until get runs.
    return new PushTokenViewModel_Factory(currentUserProvider, cyvitecPreferencesProvider, cyvitecApiServiceProvider);
  }

  public static PushTokenViewModel newInstance(CurrentUser currentUser,
      CyvitecPreferences cyvitecPreferences, CyvitecApiService cyvitecApiService) {
    // The arguments are not checked here, so nulls go straight to the constructor.
    return new PushTokenViewModel(currentUser, cyvitecPreferences, cyvitecApiService);
  }
}
