/*
 * Builds FavoriteUsecase objects from five providers. create stores them, and get reads each
 * provider once per call and passes the results to newInstance. newInstance calls the
 * FavoriteUsecase constructor with the preferences, the cache service, the term status, the
 * selection helper and the plan helper, in that order.
 */
package com.cyvitec.cyvitec.order.helpers;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteUsecase_Factory implements Factory<FavoriteUsecase> {
  private final Provider<CyvitecPreferences> preferencesProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  /**
   * Supplies the third constructor argument, a TermStatusUsecase.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  /**
   * The providers are stored unread, so building the factory never creates a dependency.
   */
  public FavoriteUsecase_Factory(Provider<CyvitecPreferences> preferencesProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<PlanHelper> planHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.planHelperProvider = planHelperProvider;
  }

  @Override
  public FavoriteUsecase get() {
    // Nothing is cached here: every call yields a new FavoriteUsecase, and the providers decide
    // whether the dependencies themselves are shared.
    return newInstance(preferencesProvider.get(), v1CacheApiServiceProvider.get(), termStatusMapProvider.get(), selectionHelperProvider.get(), planHelperProvider.get());
  }

  /**
   * Only wraps the providers; no provider is read until get runs.
   */
  public static FavoriteUsecase_Factory create(Provider<CyvitecPreferences> preferencesProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<PlanHelper> planHelperProvider) {
    return new FavoriteUsecase_Factory(preferencesProvider, v1CacheApiServiceProvider, termStatusMapProvider, selectionHelperProvider, planHelperProvider);
  }

  /**
   * Builds directly for callers that already hold all five dependencies. The parameter order must
   * stay in line with get.
   */
  public static FavoriteUsecase newInstance(CyvitecPreferences preferences,
      V1CacheApiService v1CacheApiService, TermStatusUsecase termStatusMap,
      SelectionHelper selectionHelper, PlanHelper planHelper) {
    return new FavoriteUsecase(preferences, v1CacheApiService, termStatusMap, selectionHelper, planHelper);
  }
}
