/*
 * Builds CreateAccountViewModel objects from four providers: login API service, push usecase,
 * preferences and current user. The constructor only stores the providers. get() resolves all four
 * on each call and passes them in that order to newInstance, which matches the
 * CreateAccountViewModel constructor. create() and newInstance() are static entry points that take
 * providers or ready objects respectively.
 */
package com.cyvitec.cyvitec.start.signup;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.start.LoginApiService;
import com.cyvitec.cyvitec.start.PushUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<CyvitecPreferences> prefsProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public CreateAccountViewModel_Factory(Provider<LoginApiService> loginApiServiceProvider,
      Provider<PushUseCase> pushUseCaseProvider, Provider<CyvitecPreferences> prefsProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.prefsProvider = prefsProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    // Each call asks every provider anew, so sharing of dependencies between view models depends
    // on each provider's scope.
    return newInstance(loginApiServiceProvider.get(), pushUseCaseProvider.get(), prefsProvider.get(), currentUserProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<LoginApiService> loginApiServiceProvider, Provider<PushUseCase> pushUseCaseProvider,
      Provider<CyvitecPreferences> prefsProvider, Provider<CurrentUser> currentUserProvider) {
    return new CreateAccountViewModel_Factory(loginApiServiceProvider, pushUseCaseProvider, prefsProvider, currentUserProvider);
  }

  /**
   * The four parameter types are distinct, so an argument-order mistake is caught at compile time.
   */
  public static CreateAccountViewModel newInstance(LoginApiService loginApiService,
      PushUseCase pushUseCase, CyvitecPreferences prefs, CurrentUser currentUser) {
    return new CreateAccountViewModel(loginApiService, pushUseCase, prefs, currentUser);
  }
}
