/*
 * Supplies SoldOutRepo instances to Dagger, built from a TermStatusUsecase and a MealSummaryRepo.
 * The static create keeps the two providers. get reads one value from each per call and forwards
 * them to newInstance, which calls the SoldOutRepo constructor, so each call yields a new
 * repository object.
 */
package com.cyvitec.cyvitec.core.utils;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.repositories.MealSummaryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoldOutRepo_Factory implements Factory<SoldOutRepo> {
  /**
   * Holds a TermStatusUsecase provider despite the field's name; the same naming carries through
   * create and newInstance.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<MealSummaryRepo> mealSummaryRepoProvider;

  public SoldOutRepo_Factory(Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<MealSummaryRepo> mealSummaryRepoProvider) {
    this.termStatusMapProvider = termStatusMapProvider;
    this.mealSummaryRepoProvider = mealSummaryRepoProvider;
  }

  @Override
  public SoldOutRepo get() {
    return newInstance(termStatusMapProvider.get(), mealSummaryRepoProvider.get());
  }

  public static SoldOutRepo_Factory create(Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<MealSummaryRepo> mealSummaryRepoProvider) {
    return new SoldOutRepo_Factory(termStatusMapProvider, mealSummaryRepoProvider);
  }

  public static SoldOutRepo newInstance(TermStatusUsecase termStatusMap,
      MealSummaryRepo mealSummaryRepo) {
    return new SoldOutRepo(termStatusMap, mealSummaryRepo);
  }
}
