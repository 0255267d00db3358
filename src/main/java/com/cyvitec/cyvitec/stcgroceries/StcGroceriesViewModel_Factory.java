/*
 * Supplies StcGroceriesViewModel instances to Dagger, combining an STCTabUseCase and a
 * GroceryListUseCase fetched from their providers on each get. StcGroceriesViewModel_HiltModules
 * also registers this view model class in Hilt's view model map, keyed by its fully qualified
 * class name.
 */
package com.cyvitec.cyvitec.stcgroceries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StcGroceriesViewModel_Factory implements Factory<StcGroceriesViewModel> {
  private final Provider<STCTabUseCase> stcTabUseCaseProvider;

  private final Provider<GroceryListUseCase> groceryListUseCaseProvider;

  public StcGroceriesViewModel_Factory(Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    this.stcTabUseCaseProvider = stcTabUseCaseProvider;
    this.groceryListUseCaseProvider = groceryListUseCaseProvider;
  }

  @Override
  public StcGroceriesViewModel get() {
    // Both use cases are resolved per call, so each view model built here receives whatever
    // instances the providers hand out at that moment.
    return newInstance(stcTabUseCaseProvider.get(), groceryListUseCaseProvider.get());
  }

  public static StcGroceriesViewModel_Factory create(
      Provider<STCTabUseCase> stcTabUseCaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider) {
    return new StcGroceriesViewModel_Factory(stcTabUseCaseProvider, groceryListUseCaseProvider);
  }

  public static StcGroceriesViewModel newInstance(STCTabUseCase stcTabUseCase,
      GroceryListUseCase groceryListUseCase) {
    return new StcGroceriesViewModel(stcTabUseCase, groceryListUseCase);
  }
}
