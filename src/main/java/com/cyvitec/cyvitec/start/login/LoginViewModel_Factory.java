/*
 * Builds LoginViewModel objects from nine providers. They cover the login API, selection helper,
 * preferences, user loader, current user, term status usecase, current oven, push usecase and
 * environment usecase. The constructor only stores the providers, so building the factory resolves
 * nothing. get() asks every provider for a value and passes the nine results by position to
 * newInstance, which calls the LoginViewModel constructor in the same order. create() is the
 * static shortcut for wiring with providers, and newInstance() is the shortcut for ready-made
 * objects.
 */
package com.cyvitec.cyvitec.start.login;

import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.loaders.user.UserLoader;
import com.cyvitec.cyvitec.core.utils.EnvironmentUsecase;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.start.LoginApiService;
import com.cyvitec.cyvitec.start.PushUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<CyvitecPreferences> prefsProvider;

  private final Provider<UserLoader> userLoaderProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Holds a TermStatusUsecase provider despite its name. Its value fills the termStatusMap
   * parameter of newInstance.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  private final Provider<PushUseCase> pushUseCaseProvider;

  private final Provider<EnvironmentUsecase> environmentUsecaseProvider;

  public LoginViewModel_Factory(Provider<LoginApiService> loginApiServiceProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> prefsProvider, Provider<UserLoader> userLoaderProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CurrentOven> currentOvenProvider, Provider<PushUseCase> pushUseCaseProvider,
      Provider<EnvironmentUsecase> environmentUsecaseProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.prefsProvider = prefsProvider;
    this.userLoaderProvider = userLoaderProvider;
    this.currentUserProvider = currentUserProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.currentOvenProvider = currentOvenProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.environmentUsecaseProvider = environmentUsecaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are resolved left to right on every call. If one provider throws, the providers
    // after it are not asked and no view model is built. Unscoped providers yield fresh
    // dependencies each time.
    return newInstance(loginApiServiceProvider.get(), selectionHelperProvider.get(), prefsProvider.get(), userLoaderProvider.get(), currentUserProvider.get(), termStatusMapProvider.get(), currentOvenProvider.get(), pushUseCaseProvider.get(), environmentUsecaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginApiService> loginApiServiceProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> prefsProvider, Provider<UserLoader> userLoaderProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CurrentOven> currentOvenProvider, Provider<PushUseCase> pushUseCaseProvider,
      Provider<EnvironmentUsecase> environmentUsecaseProvider) {
    // Returns a new factory on each call, and nothing is cached here.
    return new LoginViewModel_Factory(loginApiServiceProvider, selectionHelperProvider, prefsProvider, userLoaderProvider, currentUserProvider, termStatusMapProvider, currentOvenProvider, pushUseCaseProvider, environmentUsecaseProvider);
  }

  /**
   * All nine parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of silently mixing dependencies.
   */
  public static LoginViewModel newInstance(LoginApiService loginApiService,
      SelectionHelper selectionHelper, CyvitecPreferences prefs, UserLoader userLoader,
      CurrentUser currentUser, TermStatusUsecase termStatusMap, CurrentOven currentOven,
      PushUseCase pushUseCase, EnvironmentUsecase environmentUsecase) {
    return new LoginViewModel(loginApiService, selectionHelper, prefs, userLoader, currentUser, termStatusMap, currentOven, pushUseCase, environmentUsecase);
  }
}
