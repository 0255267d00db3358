/*
 * Builds SettingsFragmentVM instances for Dagger by constructor injection. The factory keeps six
 * providers, and get() resolves each of them once, in constructor-argument order. It passes the
 * results to newInstance, which calls the view model's constructor. create wraps a set of
 * providers in a new factory, and newInstance can be used on its own when the dependencies are
 * already at hand.
 */
package com.cyvitec.cyvitec.settings;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase;
import com.cyvitec.cyvitec.core.utils.StringProvider;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentVM_Factory implements Factory<SettingsFragmentVM> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  // Named stringProvider without the Provider suffix, yet it holds a Provider of StringProvider,
  // not a StringProvider itself.
  private final Provider<StringProvider> stringProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  public SettingsFragmentVM_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<StringProvider> stringProvider, Provider<SignUpUseCase> signUpUseCaseProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.stringProvider = stringProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public SettingsFragmentVM get() {
    return newInstance(cyvitecPreferencesProvider.get(), currentUserProvider.get(), mappConfigUseCaseProvider.get(), featureFlagUseCaseProvider.get(), stringProvider.get(), signUpUseCaseProvider.get());
  }

  public static SettingsFragmentVM_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<StringProvider> stringProvider, Provider<SignUpUseCase> signUpUseCaseProvider) {
    return new SettingsFragmentVM_Factory(cyvitecPreferencesProvider, currentUserProvider, mappConfigUseCaseProvider, featureFlagUseCaseProvider, stringProvider, signUpUseCaseProvider);
  }

  // Argument order must match SettingsFragmentVM's constructor, which takes the same six values in
  // the same order. No null checks are made before they are passed on.
  public static SettingsFragmentVM newInstance(CyvitecPreferences cyvitecPreferences,
      CurrentUser currentUser, MappConfigUseCase mappConfigUseCase,
      FeatureFlagUseCase featureFlagUseCase, StringProvider stringProvider,
      SignUpUseCase signUpUseCase) {
    return new SettingsFragmentVM(cyvitecPreferences, currentUser, mappConfigUseCase, featureFlagUseCase, stringProvider, signUpUseCase);
  }
}
