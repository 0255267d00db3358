/*
 * Builds WebSignupVM objects from four providers: current user, term status usecase, selection
 * helper and term helper. The constructor only stores the providers, and nothing is resolved until
 * get() runs. get() asks each provider for a value in constructor order and passes the results to
 * newInstance. create() wraps providers in a new factory, while newInstance() builds the view
 * model directly from objects the caller already holds.
 */
package com.cyvitec.cyvitec.settings.subscription.web;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSignupVM_Factory implements Factory<WebSignupVM> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<TermStatusUsecase> termStatusUsecaseProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<TermHelper> termHelperProvider;

  public WebSignupVM_Factory(Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusUsecaseProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermHelper> termHelperProvider) {
    this.currentUserProvider = currentUserProvider;
    this.termStatusUsecaseProvider = termStatusUsecaseProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termHelperProvider = termHelperProvider;
  }

  @Override
  public WebSignupVM get() {
    // Every call asks all four providers again, so whether the dependencies are shared or fresh
    // depends on each provider's scope. The WebSignupVM itself is new on each call.
    return newInstance(currentUserProvider.get(), termStatusUsecaseProvider.get(), selectionHelperProvider.get(), termHelperProvider.get());
  }

  public static WebSignupVM_Factory create(Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusUsecaseProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermHelper> termHelperProvider) {
    return new WebSignupVM_Factory(currentUserProvider, termStatusUsecaseProvider, selectionHelperProvider, termHelperProvider);
  }

  public static WebSignupVM newInstance(CurrentUser currentUser,
      TermStatusUsecase termStatusUsecase, SelectionHelper selectionHelper, TermHelper termHelper) {
    return new WebSignupVM(currentUser, termStatusUsecase, selectionHelper, termHelper);
  }
}
