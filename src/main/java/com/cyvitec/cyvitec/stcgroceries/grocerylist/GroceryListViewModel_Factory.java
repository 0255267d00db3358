/*
 * Supplies GroceryListViewModel instances to Dagger from a GroceryListUseCase provider and an
 * STCTabUseCase provider, both resolved anew on each get call. The constructor and create only
 * store the providers, and newInstance is the single place that calls the view model constructor.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist;

import com.cyvitec.cyvitec.stcgroceries.GroceryListUseCase;
import com.cyvitec.cyvitec.stcgroceries.STCTabUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryListViewModel_Factory implements Factory<GroceryListViewModel> {
  private final Provider<GroceryListUseCase> groceryListUseCaseProvider;

  private final Provider<STCTabUseCase> stcTabUseCaseProvider;

  public GroceryListViewModel_Factory(Provider<GroceryListUseCase> groceryListUseCaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider) {
    this.groceryListUseCaseProvider = groceryListUseCaseProvider;
    this.stcTabUseCaseProvider = stcTabUseCaseProvider;
  }

  @Override
  public GroceryListViewModel get() {
    // Fetches the grocery list use case first and the tab use case second, matching the
    // constructor's parameter order. Neither is cached between calls.
    return newInstance(groceryListUseCaseProvider.get(), stcTabUseCaseProvider.get());
  }

  public static GroceryListViewModel_Factory create(
      Provider<GroceryListUseCase> groceryListUseCaseProvider,
      Provider<STCTabUseCase> stcTabUseCaseProvider) {
    return new GroceryListViewModel_Factory(groceryListUseCaseProvider, stcTabUseCaseProvider);
  }

  /**
   * Lets code that already holds both use cases build the view model directly.
   */
  public static GroceryListViewModel newInstance(GroceryListUseCase groceryListUseCase,
      STCTabUseCase stcTabUseCase) {
    return new GroceryListViewModel(groceryListUseCase, stcTabUseCase);
  }
}
