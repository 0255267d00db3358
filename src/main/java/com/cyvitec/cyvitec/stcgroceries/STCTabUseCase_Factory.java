/*
 * Supplies STCTabUseCase instances to Dagger from four providers: CDNApiService, STCItemUsecase,
 * GroceryListUseCase and CyvitecPreferences. The providers are held unchanged from construction,
 * and each get call resolves all four in argument order before passing them to newInstance.
 * GroceryListUseCase also takes an STCItemUsecase, so one get may look that type up twice. Whether
 * both lookups yield the same object rests on the provider bindings.
 */
package com.cyvitec.cyvitec.stcgroceries;

import com.cyvitec.cyvitec.api.CDNApiService;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class STCTabUseCase_Factory implements Factory<STCTabUseCase> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<GroceryListUseCase> groceryListUseCaseProvider;

  private final Provider<CyvitecPreferences> preferencesProvider;

  public STCTabUseCase_Factory(Provider<CDNApiService> cdnApiServiceProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider,
      Provider<CyvitecPreferences> preferencesProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.groceryListUseCaseProvider = groceryListUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public STCTabUseCase get() {
    // Every call builds a fresh STCTabUseCase, and no instance is kept here between calls.
    return newInstance(cdnApiServiceProvider.get(), stcItemUsecaseProvider.get(), groceryListUseCaseProvider.get(), preferencesProvider.get());
  }

  public static STCTabUseCase_Factory create(Provider<CDNApiService> cdnApiServiceProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<GroceryListUseCase> groceryListUseCaseProvider,
      Provider<CyvitecPreferences> preferencesProvider) {
    return new STCTabUseCase_Factory(cdnApiServiceProvider, stcItemUsecaseProvider, groceryListUseCaseProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold all four dependencies construct the use case without providers.
   */
  public static STCTabUseCase newInstance(CDNApiService cdnApiService,
      STCItemUsecase stcItemUsecase, GroceryListUseCase groceryListUseCase,
      CyvitecPreferences preferences) {
    return new STCTabUseCase(cdnApiService, stcItemUsecase, groceryListUseCase, preferences);
  }
}
