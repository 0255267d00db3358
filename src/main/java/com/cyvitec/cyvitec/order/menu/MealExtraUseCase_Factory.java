/*
 * Creates MealExtraUseCase objects for Dagger from a SelectionHelper provider and a SoldOutRepo
 * provider. get() reads both providers and passes their values to newInstance, which invokes the
 * constructor. The constructor and create only keep the providers for later.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.SoldOutRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealExtraUseCase_Factory implements Factory<MealExtraUseCase> {
  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  public MealExtraUseCase_Factory(Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    this.selectionHelperProvider = selectionHelperProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
  }

  @Override
  public MealExtraUseCase get() {
    // Each call yields a new MealExtraUseCase. Whether the helper and repository are shared
    // between calls is decided by the providers' bindings.
    return newInstance(selectionHelperProvider.get(), soldOutRepoProvider.get());
  }

  public static MealExtraUseCase_Factory create(Provider<SelectionHelper> selectionHelperProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    return new MealExtraUseCase_Factory(selectionHelperProvider, soldOutRepoProvider);
  }

  public static MealExtraUseCase newInstance(SelectionHelper selectionHelper,
      SoldOutRepo soldOutRepo) {
    return new MealExtraUseCase(selectionHelper, soldOutRepo);
  }
}
