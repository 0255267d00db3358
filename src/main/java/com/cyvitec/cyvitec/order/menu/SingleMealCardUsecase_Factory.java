/*
 * Creates SingleMealCardUsecase objects for Dagger from a SelectionHelper provider and a
 * SoldOutRepo provider. The constructor and create keep the providers. get() resolves them in
 * order and passes the values to newInstance, which calls the use case constructor.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.SoldOutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleMealCardUsecase_Factory implements Factory<SingleMealCardUsecase> {
  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  public SingleMealCardUsecase_Factory(Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    this.selectionHelperProvider = selectionHelperProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
  }

  @Override
  public SingleMealCardUsecase get() {
    // Every call returns a new SingleMealCardUsecase; nothing is cached in this factory.
    return newInstance(selectionHelperProvider.get(), soldOutRepoProvider.get());
  }

  public static SingleMealCardUsecase_Factory create(
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    return new SingleMealCardUsecase_Factory(selectionHelperProvider, soldOutRepoProvider);
  }

  /**
   * Static path for building the use case from dependencies already in hand.
   */
  public static SingleMealCardUsecase newInstance(SelectionHelper selectionHelper,
      SoldOutRepo soldOutRepo) {
    return new SingleMealCardUsecase(selectionHelper, soldOutRepo);
  }
}
