/*
 * Supplies GlobalPlanViewModel instances from a single GlobalPlanUsecase provider. Each get() call
 * takes whatever use case that provider returns and passes it through newInstance to the view
 * model constructor, producing a new view model every time. create() is the static way to build
 * the factory.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPlanViewModel_Factory implements Factory<GlobalPlanViewModel> {
  private final Provider<GlobalPlanUsecase> globalPlanUsecaseProvider;

  public GlobalPlanViewModel_Factory(Provider<GlobalPlanUsecase> globalPlanUsecaseProvider) {
    this.globalPlanUsecaseProvider = globalPlanUsecaseProvider;
  }

  @Override
  public GlobalPlanViewModel get() {
    return newInstance(globalPlanUsecaseProvider.get());
  }

  public static GlobalPlanViewModel_Factory create(
      Provider<GlobalPlanUsecase> globalPlanUsecaseProvider) {
    return new GlobalPlanViewModel_Factory(globalPlanUsecaseProvider);
  }

  public static GlobalPlanViewModel newInstance(GlobalPlanUsecase globalPlanUsecase) {
    return new GlobalPlanViewModel(globalPlanUsecase);
  }
}
