/*
 * Builds GlobalPlanUsecase objects for Dagger from seven dependency providers. The constructor
 * only stores the Provider references, and nothing is fetched until get() runs. get() asks each
 * provider for a value in constructor-parameter order and forwards the values to newInstance,
 * which calls the GlobalPlanUsecase constructor. create() is the static way to obtain a factory,
 * and callers that already hold the dependencies can call newInstance directly. Nothing is cached,
 * so every get() call constructs a separate use case.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPlanUsecase_Factory implements Factory<GlobalPlanUsecase> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * The name says map, but the type is a TermStatusUsecase provider; it supplies the use case's
   * termStatusMap constructor argument.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<PlanHelper> planHelperProvider;

  /**
   * Stores the providers without calling them, so any failure from a provider surfaces later, when
   * get() runs, rather than here.
   */
  public GlobalPlanUsecase_Factory(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<PlanHelper> planHelperProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.planHelperProvider = planHelperProvider;
  }

  @Override
  public GlobalPlanUsecase get() {
    return newInstance(v1ApiServiceProvider.get(), v1CacheApiServiceProvider.get(), selectionHelperProvider.get(), termStatusMapProvider.get(), cyvitecPreferencesProvider.get(), currentUserProvider.get(), planHelperProvider.get());
  }

  public static GlobalPlanUsecase_Factory create(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CurrentUser> currentUserProvider, Provider<PlanHelper> planHelperProvider) {
    return new GlobalPlanUsecase_Factory(v1ApiServiceProvider, v1CacheApiServiceProvider, selectionHelperProvider, termStatusMapProvider, cyvitecPreferencesProvider, currentUserProvider, planHelperProvider);
  }

  /**
   * Passes its arguments straight through, in the same order, to the GlobalPlanUsecase
   * constructor.
   */
  public static GlobalPlanUsecase newInstance(CyvitecApiV1Service v1ApiService,
      V1CacheApiService v1CacheApiService, SelectionHelper selectionHelper,
      TermStatusUsecase termStatusMap, CyvitecPreferences cyvitecPreferences, CurrentUser currentUser,
      PlanHelper planHelper) {
    return new GlobalPlanUsecase(v1ApiService, v1CacheApiService, selectionHelper, termStatusMap, cyvitecPreferences, currentUser, planHelper);
  }
}
