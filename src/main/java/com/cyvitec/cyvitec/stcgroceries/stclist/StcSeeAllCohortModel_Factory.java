/*
 * Creates StcSeeAllCohortModel objects for Dagger by taking one value from each of three stored
 * providers and passing them to the model's constructor. The providers are only read inside get,
 * so each get call asks them again, and whether the use cases come back shared or new depends on
 * each provider's own scoping.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist;

import com.cyvitec.cyvitec.stcgroceries.GroceryListUseCase;
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase;
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StcSeeAllCohortModel_Factory implements Factory<StcSeeAllCohortModel> {
  /**
   * The three providers are kept in the same order as the model's constructor parameters: item use
   * case, tab use case, grocery list use case.
   */
  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<STCTabUseCase> stcTabUseCaseProvider;

  private final Provider<GroceryListUseCase> groceryListUseCaseProvider;

  public StcSeeAllCohortModel_Factory(Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.stcTabUseCaseProvider = stcTabUseCaseProvider;
    this.groceryListUseCaseProvider = groceryListUseCaseProvider;
  }

  @Override
  public StcSeeAllCohortModel get() {
    // Providers are called left to right, item then tab then grocery list, and if one of them
    // throws, no model is built.
    return newInstance(stcItemUsecaseProvider.get(), stcTabUseCaseProvider.get(), groceryListUseCaseProvider.get());
  }

  /**
   * A static route to the constructor that adds no logic of its own.
   */
  public static StcSeeAllCohortModel_Factory create(
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    return new StcSeeAllCohortModel_Factory(stcItemUsecaseProvider, stcTabUseCaseProvider, groceryListUseCaseProvider);
  }

  /**
   * Builds the model directly from values already in hand, with no providers involved, so get and
   * any direct caller construct it the same way.
   */
  public static StcSeeAllCohortModel newInstance(STCItemUsecase stcItemUsecase,
      STCTabUseCase stcTabUseCase, GroceryListUseCase groceryListUseCase) {
    return new StcSeeAllCohortModel(stcItemUsecase, stcTabUseCase, groceryListUseCase);
  }
}
