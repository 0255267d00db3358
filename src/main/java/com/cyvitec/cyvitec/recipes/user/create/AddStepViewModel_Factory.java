/*
 * Dagger factory that builds a new AddStepViewModel on every get call. It reads a CurrentOven from
 * the stored provider each time, while newInstance takes an oven directly without going through a
 * provider.
 */
package com.cyvitec.cyvitec.recipes.user.create;

import com.cyvitec.cyvitec.core.CurrentOven;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddStepViewModel_Factory implements Factory<AddStepViewModel> {
  private final Provider<CurrentOven> currentOvenProvider;

  public AddStepViewModel_Factory(Provider<CurrentOven> currentOvenProvider) {
    this.currentOvenProvider = currentOvenProvider;
  }

  @Override
  public AddStepViewModel get() {
    // The provider is resolved on each call, so the binding's scope decides whether separate view
    // models share one oven.
    return newInstance(currentOvenProvider.get());
  }

  public static AddStepViewModel_Factory create(Provider<CurrentOven> currentOvenProvider) {
    return new AddStepViewModel_Factory(currentOvenProvider);
  }

  public static AddStepViewModel newInstance(CurrentOven currentOven) {
    return new AddStepViewModel(currentOven);
  }
}
