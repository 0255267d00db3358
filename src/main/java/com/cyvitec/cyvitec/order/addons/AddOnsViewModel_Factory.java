/*
 * Supplies AddOnsViewModel instances. get() resolves an AddOnsUseCase, a TermStatusUsecase and an
 * OrderHelper, in that order, and passes them to newInstance, which calls the AddOnsViewModel
 * constructor. Each get() returns a new view model, while the providers decide whether the
 * dependencies are shared.
 */
package com.cyvitec.cyvitec.order.addons;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOnsViewModel_Factory implements Factory<AddOnsViewModel> {
  private final Provider<AddOnsUseCase> addOnsUseCaseProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  public AddOnsViewModel_Factory(Provider<AddOnsUseCase> addOnsUseCaseProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider) {
    this.addOnsUseCaseProvider = addOnsUseCaseProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.orderHelperProvider = orderHelperProvider;
  }

  @Override
  public AddOnsViewModel get() {
    // Because arguments are resolved in order, a failure in the use case provider stops the other
    // two providers from being asked.
    return newInstance(addOnsUseCaseProvider.get(), termStatusMapProvider.get(), orderHelperProvider.get());
  }

  public static AddOnsViewModel_Factory create(Provider<AddOnsUseCase> addOnsUseCaseProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider) {
    return new AddOnsViewModel_Factory(addOnsUseCaseProvider, termStatusMapProvider, orderHelperProvider);
  }

  public static AddOnsViewModel newInstance(AddOnsUseCase addOnsUseCase,
      TermStatusUsecase termStatusMap, OrderHelper orderHelper) {
    return new AddOnsViewModel(addOnsUseCase, termStatusMap, orderHelper);
  }
}
