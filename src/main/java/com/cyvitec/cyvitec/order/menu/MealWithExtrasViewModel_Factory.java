/*
 * Produces MealWithExtrasViewModel instances from a MealExtraUseCase provider and a SoldOutRepo
 * provider. get() resolves both providers and forwards them to newInstance, which runs the view
 * model constructor.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.utils.SoldOutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealWithExtrasViewModel_Factory implements Factory<MealWithExtrasViewModel> {
  private final Provider<MealExtraUseCase> extraUseCaseProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  /**
   * Keeps the providers unresolved until get(), so building the factory creates no dependencies.
   */
  public MealWithExtrasViewModel_Factory(Provider<MealExtraUseCase> extraUseCaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    this.extraUseCaseProvider = extraUseCaseProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
  }

  @Override
  public MealWithExtrasViewModel get() {
    // A new view model is built on every call; earlier instances are not reused.
    return newInstance(extraUseCaseProvider.get(), soldOutRepoProvider.get());
  }

  public static MealWithExtrasViewModel_Factory create(
      Provider<MealExtraUseCase> extraUseCaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    return new MealWithExtrasViewModel_Factory(extraUseCaseProvider, soldOutRepoProvider);
  }

  public static MealWithExtrasViewModel newInstance(MealExtraUseCase extraUseCase,
      SoldOutRepo soldOutRepo) {
    return new MealWithExtrasViewModel(extraUseCase, soldOutRepo);
  }
}
