/*
 * Dagger factory for AppliedFiltersRepo. get resolves the FiltersDao provider and constructs a new
 * repository on every call, and newInstance builds one from a DAO already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.db.FiltersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppliedFiltersRepo_Factory implements Factory<AppliedFiltersRepo> {
  private final Provider<FiltersDao> filtersDaoProvider;

  public AppliedFiltersRepo_Factory(Provider<FiltersDao> filtersDaoProvider) {
    this.filtersDaoProvider = filtersDaoProvider;
  }

  @Override
  public AppliedFiltersRepo get() {
    // The DAO is fetched from the provider on each call, so its binding's scope decides whether
    // repositories share one DAO.
    return newInstance(filtersDaoProvider.get());
  }

  public static AppliedFiltersRepo_Factory create(Provider<FiltersDao> filtersDaoProvider) {
    return new AppliedFiltersRepo_Factory(filtersDaoProvider);
  }

  public static AppliedFiltersRepo newInstance(FiltersDao filtersDao) {
    return new AppliedFiltersRepo(filtersDao);
  }
}
