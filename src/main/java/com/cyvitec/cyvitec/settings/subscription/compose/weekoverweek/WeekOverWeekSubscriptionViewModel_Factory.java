/*
 * Supplies WeekOverWeekSubscriptionViewModel instances from six dependency providers. The
 * constructor keeps the providers. Each get() call fetches one value from every provider, in
 * constructor order, and passes them through newInstance to the view model constructor, so a fresh
 * view model results each time. create() is the static way to build the factory, and newInstance
 * serves callers that already hold the dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek;

import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.order.OrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekOverWeekSubscriptionViewModel_Factory implements Factory<WeekOverWeekSubscriptionViewModel> {
  private final Provider<TermHelper> termHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * WeekOverWeekUsecase_Factory in this package is a Factory of this type and can serve as this
   * provider. That factory also consumes TermHelper, SelectionHelper, CyvitecPreferences and
   * PlanHelper, which the view model receives directly as well.
   */
  private final Provider<WeekOverWeekUsecase> weekOverWeekUsecaseProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  public WeekOverWeekSubscriptionViewModel_Factory(Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider, Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<WeekOverWeekUsecase> weekOverWeekUsecaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SelectionHelper> selectionHelperProvider) {
    this.termHelperProvider = termHelperProvider;
    this.planHelperProvider = planHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.weekOverWeekUsecaseProvider = weekOverWeekUsecaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.selectionHelperProvider = selectionHelperProvider;
  }

  @Override
  public WeekOverWeekSubscriptionViewModel get() {
    // Calls each provider once per invocation, so whether the view model shares helper instances
    // with its use case depends on what the providers return.
    return newInstance(termHelperProvider.get(), planHelperProvider.get(), cyvitecPreferencesProvider.get(), weekOverWeekUsecaseProvider.get(), orderUseCaseProvider.get(), selectionHelperProvider.get());
  }

  public static WeekOverWeekSubscriptionViewModel_Factory create(
      Provider<TermHelper> termHelperProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<WeekOverWeekUsecase> weekOverWeekUsecaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SelectionHelper> selectionHelperProvider) {
    return new WeekOverWeekSubscriptionViewModel_Factory(termHelperProvider, planHelperProvider, cyvitecPreferencesProvider, weekOverWeekUsecaseProvider, orderUseCaseProvider, selectionHelperProvider);
  }

  /**
   * Forwards all six arguments unchanged, in the same order, to the view model constructor.
   */
  public static WeekOverWeekSubscriptionViewModel newInstance(TermHelper termHelper,
      PlanHelper planHelper, CyvitecPreferences cyvitecPreferences,
      WeekOverWeekUsecase weekOverWeekUsecase, OrderUseCase orderUseCase,
      SelectionHelper selectionHelper) {
    return new WeekOverWeekSubscriptionViewModel(termHelper, planHelper, cyvitecPreferences, weekOverWeekUsecase, orderUseCase, selectionHelper);
  }
}
