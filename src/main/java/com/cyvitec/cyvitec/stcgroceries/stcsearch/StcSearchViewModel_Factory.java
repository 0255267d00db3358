/*
 * Builds StcSearchViewModel objects for Dagger. Three providers are stored when the factory is
 * constructed, and each get call pulls one fresh value from every provider and passes them to the
 * view model's constructor. This means the factory holds no view model itself, and whether
 * dependencies are shared between view models is decided by how each provider is scoped.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch;

import com.cyvitec.cyvitec.stcgroceries.GroceryListUseCase;
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase;
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StcSearchViewModel_Factory implements Factory<StcSearchViewModel> {
  /**
   * The providers follow the constructor parameter order: item use case first, then tab use case,
   * then grocery list use case.
   */
  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<STCTabUseCase> stcTabUseCaseProvider;

  private final Provider<GroceryListUseCase> groceryListUseCaseProvider;

  public StcSearchViewModel_Factory(Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.stcTabUseCaseProvider = stcTabUseCaseProvider;
    this.groceryListUseCaseProvider = groceryListUseCaseProvider;
  }

  @Override
  public StcSearchViewModel get() {
    // Values are fetched in parameter order, and an exception from any provider stops construction
    // before the view model exists.
    return newInstance(stcItemUsecaseProvider.get(), stcTabUseCaseProvider.get(), groceryListUseCaseProvider.get());
  }

  /**
   * A static alternative to the public constructor, with the same three providers in the same
   * order.
   */
  public static StcSearchViewModel_Factory create(
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    return new StcSearchViewModel_Factory(stcItemUsecaseProvider, stcTabUseCaseProvider, groceryListUseCaseProvider);
  }

  /**
   * Constructs the view model from ready values, the one place where get and outside callers both
   * end up.
   */
  public static StcSearchViewModel newInstance(STCItemUsecase stcItemUsecase,
      STCTabUseCase stcTabUseCase, GroceryListUseCase groceryListUseCase) {
    return new StcSearchViewModel(stcItemUsecase, stcTabUseCase, groceryListUseCase);
  }
}
