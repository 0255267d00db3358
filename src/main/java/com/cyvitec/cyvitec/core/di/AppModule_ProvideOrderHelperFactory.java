/*
 * Dagger factory for OrderHelper. It combines a TermHelper, a PlanHelper, a SelectionHelper and a
 * TermStatusUsecase by passing them to AppModule.provideOrderHelper. get() resolves all four
 * providers on each call and routes through the static method, which rejects a null result.
 * create() only stores the providers, so nothing is built until get() runs.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderHelperFactory implements Factory<OrderHelper> {
  private final Provider<TermHelper> termHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Despite its name, this provider yields a TermStatusUsecase, which the module receives as its
   * termStatusMap parameter.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  public AppModule_ProvideOrderHelperFactory(Provider<TermHelper> termHelperProvider,
      Provider<PlanHelper> planHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    this.termHelperProvider = termHelperProvider;
    this.planHelperProvider = planHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
  }

  @Override
  public OrderHelper get() {
    // All four providers are asked in parameter order: term helper, plan helper, selection helper,
    // then the term status use case. A TermStatusUsecase supplied through
    // TermStatusUsecase_Factory is itself a new object on each call.
    return provideOrderHelper(termHelperProvider.get(), planHelperProvider.get(), selectionHelperProvider.get(), termStatusMapProvider.get());
  }

  public static AppModule_ProvideOrderHelperFactory create(
      Provider<TermHelper> termHelperProvider, Provider<PlanHelper> planHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    return new AppModule_ProvideOrderHelperFactory(termHelperProvider, planHelperProvider, selectionHelperProvider, termStatusMapProvider);
  }

  /**
   * Static variant for callers that already hold all four dependencies.
   */
  public static OrderHelper provideOrderHelper(TermHelper termHelper, PlanHelper planHelper,
      SelectionHelper selectionHelper, TermStatusUsecase termStatusMap) {
    // checkNotNullFromProvides throws if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrderHelper(termHelper, planHelper, selectionHelper, termStatusMap));
  }
}
