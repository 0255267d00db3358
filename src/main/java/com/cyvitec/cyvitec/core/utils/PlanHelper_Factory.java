/*
 * Supplies PlanHelper instances to Dagger from a CurrentUser provider and a V1CacheApiService
 * provider. The static create stores the two providers. Each get call pulls a value from both and
 * passes them to newInstance, which calls the PlanHelper constructor, so every get builds a new
 * PlanHelper.
 */
package com.cyvitec.cyvitec.core.utils;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.CurrentUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanHelper_Factory implements Factory<PlanHelper> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  public PlanHelper_Factory(Provider<CurrentUser> currentUserProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider) {
    this.currentUserProvider = currentUserProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
  }

  @Override
  public PlanHelper get() {
    return newInstance(currentUserProvider.get(), v1CacheApiServiceProvider.get());
  }

  public static PlanHelper_Factory create(Provider<CurrentUser> currentUserProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider) {
    return new PlanHelper_Factory(currentUserProvider, v1CacheApiServiceProvider);
  }

  /**
   * Needs no providers, so it works when a caller already holds both dependencies.
   */
  public static PlanHelper newInstance(CurrentUser currentUser,
      V1CacheApiService v1CacheApiService) {
    return new PlanHelper(currentUser, v1CacheApiService);
  }
}
