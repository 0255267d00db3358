/*
 * Builds OrderUseCase objects for dependency injection. The constructor or create() stores seven
 * providers, and each get() pulls one value from every provider and passes them to newInstance,
 * which calls the OrderUseCase constructor. The static newInstance lets callers that already hold
 * the dependencies skip the providers. The argument order in get(), create() and newInstance
 * follows the OrderUseCase constructor, so a change to that constructor means changing all three.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderUseCase_Factory implements Factory<OrderUseCase> {
  /**
   * Providers are held instead of values, so each dependency is resolved again on every get(),
   * according to whatever scope its binding has.
   */
  private final Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public OrderUseCase_Factory(Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider, Provider<TermHelper> termHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.cyvitecApiV1ServiceProvider = cyvitecApiV1ServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.planHelperProvider = planHelperProvider;
    this.termHelperProvider = termHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public OrderUseCase get() {
    // Every call makes a new OrderUseCase. The seven get() calls run left to right, so a provider
    // that throws stops construction before the later providers are asked.
    return newInstance(cyvitecApiV1ServiceProvider.get(), cyvitecPreferencesProvider.get(), planHelperProvider.get(), termHelperProvider.get(), selectionHelperProvider.get(), termStatusMapProvider.get(), currentUserProvider.get());
  }

  /**
   * This is the same as calling the constructor and caches nothing, so two calls give two distinct
   * factories.
   */
  public static OrderUseCase_Factory create(
      Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider, Provider<TermHelper> termHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new OrderUseCase_Factory(cyvitecApiV1ServiceProvider, cyvitecPreferencesProvider, planHelperProvider, termHelperProvider, selectionHelperProvider, termStatusMapProvider, currentUserProvider);
  }

  /**
   * Takes dependencies that are already resolved and adds no null checks; whatever is passed
   * reaches the OrderUseCase constructor unchanged.
   */
  public static OrderUseCase newInstance(CyvitecApiV1Service cyvitecApiV1Service,
      CyvitecPreferences cyvitecPreferences, PlanHelper planHelper, TermHelper termHelper,
      SelectionHelper selectionHelper, TermStatusUsecase termStatusMap, CurrentUser currentUser) {
    return new OrderUseCase(cyvitecApiV1Service, cyvitecPreferences, planHelper, termHelper, selectionHelper, termStatusMap, currentUser);
  }
}
