/*
 * Builds HomeViewModel objects from six providers: the term and plan helpers, the skip and order
 * use cases, the home screen use case and the last processed order repository. create stores the
 * providers, and get reads each once per call and passes the values to newInstance, which calls
 * the HomeViewModel constructor. Nothing is cached, so each get yields a new view model.
 */
package com.cyvitec.cyvitec.order.home;

import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.order.OrderUseCase;
import com.cyvitec.cyvitec.order.SkipUsecase;
import com.cyvitec.cyvitec.subscription.orderhistory.LastProcessedOrderRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<TermHelper> termHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<SkipUsecase> skipUsecaseProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  /**
   * Supplies the HomeScreenUsecase, the fifth constructor argument.
   */
  private final Provider<HomeScreenUsecase> homeScreenUsecaseProvider;

  /**
   * Supplies a LastProcessedOrderRepo, the same type that HomeScreenUsecase_Factory also takes.
   */
  private final Provider<LastProcessedOrderRepo> pastOrderRepoProvider;

  /**
   * Stores the providers without reading them.
   */
  public HomeViewModel_Factory(Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider, Provider<SkipUsecase> skipUsecaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<HomeScreenUsecase> homeScreenUsecaseProvider,
      Provider<LastProcessedOrderRepo> pastOrderRepoProvider) {
    this.termHelperProvider = termHelperProvider;
    this.planHelperProvider = planHelperProvider;
    this.skipUsecaseProvider = skipUsecaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.homeScreenUsecaseProvider = homeScreenUsecaseProvider;
    this.pastOrderRepoProvider = pastOrderRepoProvider;
  }

  @Override
  public HomeViewModel get() {
    // Reads the providers left to right in constructor order. If a provider throws, construction
    // stops and the exception propagates.
    return newInstance(termHelperProvider.get(), planHelperProvider.get(), skipUsecaseProvider.get(), orderUseCaseProvider.get(), homeScreenUsecaseProvider.get(), pastOrderRepoProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider, Provider<SkipUsecase> skipUsecaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<HomeScreenUsecase> homeScreenUsecaseProvider,
      Provider<LastProcessedOrderRepo> pastOrderRepoProvider) {
    return new HomeViewModel_Factory(termHelperProvider, planHelperProvider, skipUsecaseProvider, orderUseCaseProvider, homeScreenUsecaseProvider, pastOrderRepoProvider);
  }

  /**
   * All six parameter types differ, so a call with the arguments out of order fails to compile
   * instead of wiring the wrong dependency.
   */
  public static HomeViewModel newInstance(TermHelper termHelper, PlanHelper planHelper,
      SkipUsecase skipUsecase, OrderUseCase orderUseCase,
      HomeScreenUsecase homeScreenUsecase, LastProcessedOrderRepo pastOrderRepo) {
    return new HomeViewModel(termHelper, planHelper, skipUsecase, orderUseCase, homeScreenUsecase, pastOrderRepo);
  }
}
