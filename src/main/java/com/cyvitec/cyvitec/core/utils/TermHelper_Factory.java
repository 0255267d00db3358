/*
 * Supplies TermHelper instances to Dagger from a PlanHelper provider and a TermStatusUsecase
 * provider. Each get call reads both providers and passes the values to newInstance, which calls
 * the TermHelper constructor. Every get produces a new TermHelper, while any sharing of the
 * PlanHelper and TermStatusUsecase it receives is decided by the providers passed to create.
 */
package com.cyvitec.cyvitec.core.utils;

import com.cyvitec.cyvitec.core.TermStatusUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermHelper_Factory implements Factory<TermHelper> {
  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  public TermHelper_Factory(Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    this.planHelperProvider = planHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
  }

  @Override
  public TermHelper get() {
    return newInstance(planHelperProvider.get(), termStatusMapProvider.get());
  }

  public static TermHelper_Factory create(Provider<PlanHelper> planHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    return new TermHelper_Factory(planHelperProvider, termStatusMapProvider);
  }

  public static TermHelper newInstance(PlanHelper planHelper, TermStatusUsecase termStatusMap) {
    return new TermHelper(planHelper, termStatusMap);
  }
}
