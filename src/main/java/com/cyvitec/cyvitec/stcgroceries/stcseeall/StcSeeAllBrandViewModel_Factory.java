/*
 * Builds StcSeeAllBrandViewModel objects for Dagger from two stored providers, one for the item
 * use case and one for the tab use case. Each get call reads both providers again, so the factory
 * keeps no view model between calls.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall;

import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase;
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StcSeeAllBrandViewModel_Factory implements Factory<StcSeeAllBrandViewModel> {
  /**
   * Provider order matches the view model's two constructor parameters, item then tab.
   */
  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<STCTabUseCase> stcTabUseCaseProvider;

  public StcSeeAllBrandViewModel_Factory(Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider) {
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.stcTabUseCaseProvider = stcTabUseCaseProvider;
  }

  @Override
  public StcSeeAllBrandViewModel get() {
    // Reads the item provider before the tab provider, and a failure in either leaves no view
    // model built.
    return newInstance(stcItemUsecaseProvider.get(), stcTabUseCaseProvider.get());
  }

  /**
   * Static entry that only forwards both providers to the constructor.
   */
  public static StcSeeAllBrandViewModel_Factory create(
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider) {
    return new StcSeeAllBrandViewModel_Factory(stcItemUsecaseProvider, stcTabUseCaseProvider);
  }

  /**
   * Builds the view model from values already resolved, so the caller supplies the dependencies
   * and no provider is consulted.
   */
  public static StcSeeAllBrandViewModel newInstance(STCItemUsecase stcItemUsecase,
      STCTabUseCase stcTabUseCase) {
    return new StcSeeAllBrandViewModel(stcItemUsecase, stcTabUseCase);
  }
}
