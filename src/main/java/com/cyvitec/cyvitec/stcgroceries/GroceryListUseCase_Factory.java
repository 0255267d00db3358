/*
 * Builds GroceryListUseCase instances for Dagger from three providers: a shopping list repository,
 * an STCItemUsecase and a V0CacheApiService. The constructor and create only store the providers.
 * Nothing is resolved until get runs, which pulls one value from each provider in argument order
 * and hands them to newInstance.
 */
package com.cyvitec.cyvitec.stcgroceries;

import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.repositories.ShoppingListRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryListUseCase_Factory implements Factory<GroceryListUseCase> {
  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<STCItemUsecase> sTCItemUsecaseProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  public GroceryListUseCase_Factory(Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<STCItemUsecase> sTCItemUsecaseProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.sTCItemUsecaseProvider = sTCItemUsecaseProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
  }

  @Override
  public GroceryListUseCase get() {
    // Each call queries every provider again and the factory caches nothing, so whether the three
    // dependencies are shared or fresh depends on how those providers are bound.
    return newInstance(shoppingListRepoProvider.get(), sTCItemUsecaseProvider.get(), v0CacheApiServiceProvider.get());
  }

  public static GroceryListUseCase_Factory create(
      Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<STCItemUsecase> sTCItemUsecaseProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    return new GroceryListUseCase_Factory(shoppingListRepoProvider, sTCItemUsecaseProvider, v0CacheApiServiceProvider);
  }

  /**
   * Calls the constructor directly, so code that already holds the three dependencies can build
   * the use case without going through providers.
   */
  public static GroceryListUseCase newInstance(ShoppingListRepo shoppingListRepo,
      STCItemUsecase sTCItemUsecase, V0CacheApiService v0CacheApiService) {
    return new GroceryListUseCase(shoppingListRepo, sTCItemUsecase, v0CacheApiService);
  }
}
