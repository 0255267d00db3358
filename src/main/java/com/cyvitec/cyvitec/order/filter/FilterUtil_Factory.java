/*
 * Builds FilterUtil objects from three providers: create wraps the providers in a factory, get
 * pulls one value from each and hands them to newInstance, and newInstance calls the FilterUtil
 * constructor.
 */
package com.cyvitec.cyvitec.order.filter;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.repositories.AppliedFiltersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUtil_Factory implements Factory<FilterUtil> {
  private final Provider<AppliedFiltersRepo> appliedFiltersRepoProvider;

  /**
   * Supplies the TermStatusUsecase that becomes the second constructor argument.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  public FilterUtil_Factory(Provider<AppliedFiltersRepo> appliedFiltersRepoProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider) {
    this.appliedFiltersRepoProvider = appliedFiltersRepoProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
  }

  @Override
  public FilterUtil get() {
    // Each call asks every provider again and builds a new FilterUtil, so this factory keeps no
    // instance. The argument order must match the constructor.
    return newInstance(appliedFiltersRepoProvider.get(), termStatusMapProvider.get(), v1CacheApiServiceProvider.get());
  }

  public static FilterUtil_Factory create(Provider<AppliedFiltersRepo> appliedFiltersRepoProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider) {
    return new FilterUtil_Factory(appliedFiltersRepoProvider, termStatusMapProvider, v1CacheApiServiceProvider);
  }

  /**
   * Builds a FilterUtil directly when the three dependencies are already at hand, with no
   * providers involved.
   */
  public static FilterUtil newInstance(AppliedFiltersRepo appliedFiltersRepo,
      TermStatusUsecase termStatusMap, V1CacheApiService v1CacheApiService) {
    return new FilterUtil(appliedFiltersRepo, termStatusMap, v1CacheApiService);
  }
}
