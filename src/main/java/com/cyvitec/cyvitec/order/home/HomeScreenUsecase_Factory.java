/*
 * Builds HomeScreenUsecase objects from eleven providers, which cover plans, terms, selection,
 * preferences, the current user, strings, feature flags, last processed orders, home screen data
 * and sign-up. create only stores the providers. get reads each of them once per call, in
 * constructor order, and hands the values to newInstance, which calls the HomeScreenUsecase
 * constructor. No instance is cached here, so each get call produces a separate HomeScreenUsecase.
 */
package com.cyvitec.cyvitec.order.home;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.StringProvider;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.repositories.HomeScreenRepo;
import com.cyvitec.cyvitec.subscription.orderhistory.LastProcessedOrderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenUsecase_Factory implements Factory<HomeScreenUsecase> {
  private final Provider<PlanHelper> planHelperProvider;

  /**
   * Supplies the TermStatusUsecase, the second constructor argument.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Supplies the CyvitecPreferences instance, the fifth constructor argument.
   */
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Holds a provider of StringProvider even though its name lacks the Provider suffix.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  /**
   * Provides a LastProcessedOrderRepo, passed as the ninth constructor argument.
   */
  private final Provider<LastProcessedOrderRepo> lastUserOrderRepoProvider;

  private final Provider<HomeScreenRepo> homeScreenRepoProvider;

  /**
   * Provides the SignUpUseCase, which comes last in every argument list of this class.
   */
  private final Provider<SignUpUseCase> signUpUsecaseProvider;

  /**
   * Only stores the providers; none is read here, so building the factory creates no dependency.
   */
  public HomeScreenUsecase_Factory(Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider, Provider<TermHelper> termHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<StringProvider> stringProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<LastProcessedOrderRepo> lastUserOrderRepoProvider,
      Provider<HomeScreenRepo> homeScreenRepoProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider) {
    this.planHelperProvider = planHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.termHelperProvider = termHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.stringProvider = stringProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.lastUserOrderRepoProvider = lastUserOrderRepoProvider;
    this.homeScreenRepoProvider = homeScreenRepoProvider;
    this.signUpUsecaseProvider = signUpUsecaseProvider;
  }

  @Override
  public HomeScreenUsecase get() {
    // The eleven get calls run left to right, so the providers are asked in constructor order. If
    // any provider throws, no HomeScreenUsecase is built and the exception reaches the caller.
    return newInstance(planHelperProvider.get(), termStatusMapProvider.get(), termHelperProvider.get(), selectionHelperProvider.get(), cyvitecPreferencesProvider.get(), currentUserProvider.get(), stringProvider.get(), featureFlagUseCaseProvider.get(), lastUserOrderRepoProvider.get(), homeScreenRepoProvider.get(), signUpUsecaseProvider.get());
  }

  /**
   * Behaves like the constructor and keeps the parameter order that get and newInstance rely on.
   */
  public static HomeScreenUsecase_Factory create(Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider, Provider<TermHelper> termHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<StringProvider> stringProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<LastProcessedOrderRepo> lastUserOrderRepoProvider,
      Provider<HomeScreenRepo> homeScreenRepoProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider) {
    return new HomeScreenUsecase_Factory(planHelperProvider, termStatusMapProvider, termHelperProvider, selectionHelperProvider, cyvitecPreferencesProvider, currentUserProvider, stringProvider, featureFlagUseCaseProvider, lastUserOrderRepoProvider, homeScreenRepoProvider, signUpUsecaseProvider);
  }

  /**
   * Each parameter has a distinct type, so a swapped argument fails to compile rather than quietly
   * wiring the wrong dependency.
   */
  public static HomeScreenUsecase newInstance(PlanHelper planHelper,
      TermStatusUsecase termStatusMap, TermHelper termHelper, SelectionHelper selectionHelper,
      CyvitecPreferences cyvitecPreferences, CurrentUser currentUser, StringProvider stringProvider,
      FeatureFlagUseCase featureFlagUseCase, LastProcessedOrderRepo lastUserOrderRepo,
      HomeScreenRepo homeScreenRepo, SignUpUseCase signUpUsecase) {
    // Passes the arguments unchanged to the HomeScreenUsecase constructor.
    return new HomeScreenUsecase(planHelper, termStatusMap, termHelper, selectionHelper, cyvitecPreferences, currentUser, stringProvider, featureFlagUseCase, lastUserOrderRepo, homeScreenRepo, signUpUsecase);
  }
}
