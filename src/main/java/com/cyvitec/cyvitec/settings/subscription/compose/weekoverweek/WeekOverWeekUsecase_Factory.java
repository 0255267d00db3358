/*
 * Builds WeekOverWeekUsecase objects from eight dependency providers. The constructor stores the
 * Provider references. Each get() call fetches one value from every provider, in constructor
 * order, and passes them through newInstance to the WeekOverWeekUsecase constructor, so a separate
 * use case results each time. Its inputs are the GlobalPlanUsecase_Factory set without
 * CurrentUser, plus CyvitecApiService and TermHelper.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekOverWeekUsecase_Factory implements Factory<WeekOverWeekUsecase> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  /**
   * This is a separate type from CyvitecApiV1Service, and the use case receives both.
   */
  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * The name says map, but the type is a TermStatusUsecase provider; it fills the use case's
   * termStatusMap argument.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<PlanHelper> planHelperProvider;

  /**
   * Only stores the eight providers; none is called until get(), so any failure from a provider
   * appears at that point.
   */
  public WeekOverWeekUsecase_Factory(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<TermHelper> termHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.termHelperProvider = termHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.planHelperProvider = planHelperProvider;
  }

  @Override
  public WeekOverWeekUsecase get() {
    // The argument order follows newInstance: the two V1 services, CyvitecApiService, the term and
    // selection helpers, the term status use case, the preferences and the plan helper.
    return newInstance(v1ApiServiceProvider.get(), v1CacheApiServiceProvider.get(), cyvitecApiServiceProvider.get(), termHelperProvider.get(), selectionHelperProvider.get(), termStatusMapProvider.get(), cyvitecPreferencesProvider.get(), planHelperProvider.get());
  }

  /**
   * Static entry point for building the factory; it forwards the providers to the constructor in
   * the same order.
   */
  public static WeekOverWeekUsecase_Factory create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<TermHelper> termHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider) {
    return new WeekOverWeekUsecase_Factory(v1ApiServiceProvider, v1CacheApiServiceProvider, cyvitecApiServiceProvider, termHelperProvider, selectionHelperProvider, termStatusMapProvider, cyvitecPreferencesProvider, planHelperProvider);
  }

  /**
   * Passes all eight arguments straight through to the WeekOverWeekUsecase constructor, so it can
   * also be used without any providers.
   */
  public static WeekOverWeekUsecase newInstance(CyvitecApiV1Service v1ApiService,
      V1CacheApiService v1CacheApiService, CyvitecApiService cyvitecApiService,
      TermHelper termHelper, SelectionHelper selectionHelper, TermStatusUsecase termStatusMap,
      CyvitecPreferences cyvitecPreferences, PlanHelper planHelper) {
    return new WeekOverWeekUsecase(v1ApiService, v1CacheApiService, cyvitecApiService, termHelper, selectionHelper, termStatusMap, cyvitecPreferences, planHelper);
  }
}
