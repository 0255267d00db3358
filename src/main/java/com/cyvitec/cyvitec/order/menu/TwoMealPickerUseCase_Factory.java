/*
 * Supplies TwoMealPickerUseCase objects to Dagger, built from the same two dependencies as
 * SingleMealCardUsecase: a SelectionHelper and a SoldOutRepo. The providers are stored at
 * construction and resolved only in get(), which forwards them to newInstance and the constructor.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.SoldOutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoMealPickerUseCase_Factory implements Factory<TwoMealPickerUseCase> {
  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  public TwoMealPickerUseCase_Factory(Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    this.selectionHelperProvider = selectionHelperProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
  }

  @Override
  public TwoMealPickerUseCase get() {
    // Builds a new picker on each call, reading the selection helper before the sold-out
    // repository.
    return newInstance(selectionHelperProvider.get(), soldOutRepoProvider.get());
  }

  public static TwoMealPickerUseCase_Factory create(
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    return new TwoMealPickerUseCase_Factory(selectionHelperProvider, soldOutRepoProvider);
  }

  /**
   * Usable without providers when both dependencies are already resolved.
   */
  public static TwoMealPickerUseCase newInstance(SelectionHelper selectionHelper,
      SoldOutRepo soldOutRepo) {
    return new TwoMealPickerUseCase(selectionHelper, soldOutRepo);
  }
}
