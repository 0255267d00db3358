/*
 * Builds OrderHeaderViewModel objects by constructor injection. It holds eight providers, one for
 * each constructor argument. Each get() call resolves all eight and passes them to newInstance,
 * which calls the view model's constructor. newInstance can also be called directly with objects
 * already in hand, skipping the providers.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHeaderViewModel_Factory implements Factory<OrderHeaderViewModel> {
  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<SignUpUseCase> signUpUsecaseProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * Keeps the providers without calling them, so no dependency is created until get() runs.
   */
  public OrderHeaderViewModel_Factory(Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.planHelperProvider = planHelperProvider;
    this.termHelperProvider = termHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.signUpUsecaseProvider = signUpUsecaseProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  /**
   * Returns a new OrderHeaderViewModel on every call, because newInstance always uses new. The
   * eight get() calls run from left to right, so if one throws, no view model is built.
   */
  @Override
  public OrderHeaderViewModel get() {
    return newInstance(planHelperProvider.get(), termHelperProvider.get(), selectionHelperProvider.get(), signUpUsecaseProvider.get(), termStatusMapProvider.get(), orderHelperProvider.get(), v1CacheApiServiceProvider.get(), cyvitecPreferencesProvider.get());
  }

  /**
   * Wraps the constructor with the same argument order, returning the factory type itself.
   */
  public static OrderHeaderViewModel_Factory create(Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new OrderHeaderViewModel_Factory(planHelperProvider, termHelperProvider, selectionHelperProvider, signUpUsecaseProvider, termStatusMapProvider, orderHelperProvider, v1CacheApiServiceProvider, cyvitecPreferencesProvider);
  }

  /**
   * The argument order here must match the view model's constructor exactly. For example,
   * termStatusMap is the fifth argument and must stay fifth.
   */
  public static OrderHeaderViewModel newInstance(PlanHelper planHelper, TermHelper termHelper,
      SelectionHelper selectionHelper, SignUpUseCase signUpUsecase,
      TermStatusUsecase termStatusMap, OrderHelper orderHelper, V1CacheApiService v1CacheApiService,
      CyvitecPreferences cyvitecPreferences) {
    return new OrderHeaderViewModel(planHelper, termHelper, selectionHelper, signUpUsecase, termStatusMap, orderHelper, v1CacheApiService, cyvitecPreferences);
  }
}
