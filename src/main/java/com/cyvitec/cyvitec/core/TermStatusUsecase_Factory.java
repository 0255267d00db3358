/*
 * Dagger factory that assembles a TermStatusUsecase from a PlanHelper, a MealSummaryRepo and a
 * TermStatusRepo. create() only wraps the three providers and resolves none of them. get() pulls
 * one instance from each provider and passes them to newInstance, which calls the constructor.
 */
package com.cyvitec.cyvitec.core;

import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.repositories.MealSummaryRepo;
import com.cyvitec.cyvitec.repositories.TermStatusRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermStatusUsecase_Factory implements Factory<TermStatusUsecase> {
  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<MealSummaryRepo> mealSummaryRepoProvider;

  private final Provider<TermStatusRepo> termStatusRepoProvider;

  public TermStatusUsecase_Factory(Provider<PlanHelper> planHelperProvider,
      Provider<MealSummaryRepo> mealSummaryRepoProvider,
      Provider<TermStatusRepo> termStatusRepoProvider) {
    this.planHelperProvider = planHelperProvider;
    this.mealSummaryRepoProvider = mealSummaryRepoProvider;
    this.termStatusRepoProvider = termStatusRepoProvider;
  }

  @Override
  public TermStatusUsecase get() {
    // Providers are resolved in constructor order, and every get() call builds a new
    // TermStatusUsecase.
    return newInstance(planHelperProvider.get(), mealSummaryRepoProvider.get(), termStatusRepoProvider.get());
  }

  public static TermStatusUsecase_Factory create(Provider<PlanHelper> planHelperProvider,
      Provider<MealSummaryRepo> mealSummaryRepoProvider,
      Provider<TermStatusRepo> termStatusRepoProvider) {
    return new TermStatusUsecase_Factory(planHelperProvider, mealSummaryRepoProvider, termStatusRepoProvider);
  }

  /**
   * The argument order must match the TermStatusUsecase constructor: plan helper first, then meal
   * summary repo, then term status repo. Swapping two would not compile, because the three types
   * differ.
   */
  public static TermStatusUsecase newInstance(PlanHelper planHelper,
      MealSummaryRepo mealSummaryRepo, TermStatusRepo termStatusRepo) {
    return new TermStatusUsecase(planHelper, mealSummaryRepo, termStatusRepo);
  }
}
