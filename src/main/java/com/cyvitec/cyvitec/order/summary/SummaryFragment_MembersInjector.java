/*
 * Fills eleven fields of a SummaryFragment with service, helper and use-case objects drawn from
 * Providers given at construction. The constructor, or the static create method, stores one
 * Provider per field. injectMembers then calls get() on each Provider in turn and passes the
 * result to a matching static inject method, which only assigns the field. The stored Providers
 * are the only state kept between calls. Each inject method writes straight to the fragment's
 * field, so those fields must be reachable from this package.
 */
package com.cyvitec.cyvitec.order.summary;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.order.home.MarketplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  /**
   * Each Provider is kept rather than the object it yields, so every injectMembers call asks it
   * again. Whether that returns a shared or a fresh object is decided by the Provider.
   */
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Named termStatusMap, but it supplies a TermStatusUsecase, which ends up in the fragment field
   * of the same name.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  private final Provider<MarketplaceUseCase> marketplaceUseCaseProvider;

  /**
   * Stores the eleven Providers without calling or null-checking them. A null Provider therefore
   * fails only later, when injectMembers calls get() on it.
   */
  public SummaryFragment_MembersInjector(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<TermHelper> termHelperProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider, Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<MarketplaceUseCase> marketplaceUseCaseProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.termHelperProvider = termHelperProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.marketplaceUseCaseProvider = marketplaceUseCaseProvider;
  }

  /**
   * Equivalent to the constructor. Argument order must match it, and the two
   * CyvitecPreferences-free positions are all distinct types, so a swap would not compile.
   */
  public static MembersInjector<SummaryFragment> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<TermHelper> termHelperProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<OrderHelper> orderHelperProvider, Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<MarketplaceUseCase> marketplaceUseCaseProvider) {
    return new SummaryFragment_MembersInjector(v1ApiServiceProvider, v1CacheApiServiceProvider, termHelperProvider, planHelperProvider, currentUserProvider, selectionHelperProvider, termStatusMapProvider, orderHelperProvider, cyvitecPreferencesProvider, featureFlagUseCaseProvider, marketplaceUseCaseProvider);
  }

  /**
   * Call this once the fragment exists. Fields are set in the listed order. If a get() throws, the
   * fields before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(SummaryFragment instance) {
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectOrderHelper(instance, orderHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectFeatureFlagUseCase(instance, featureFlagUseCaseProvider.get());
    injectMarketplaceUseCase(instance, marketplaceUseCaseProvider.get());
  }

  /**
   * Assigns the value exactly as given, null included, with no check. Each inject method below
   * works the same way for its own field.
   */
  public static void injectV1ApiService(SummaryFragment instance, CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectV1CacheApiService(SummaryFragment instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectTermHelper(SummaryFragment instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  public static void injectPlanHelper(SummaryFragment instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCurrentUser(SummaryFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectSelectionHelper(SummaryFragment instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  /**
   * Writes the TermStatusUsecase into the field called termStatusMap, matching the Provider's name
   * rather than its type.
   */
  public static void injectTermStatusMap(SummaryFragment instance, TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }

  public static void injectOrderHelper(SummaryFragment instance, OrderHelper orderHelper) {
    instance.orderHelper = orderHelper;
  }

  public static void injectCyvitecPreferences(SummaryFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectFeatureFlagUseCase(SummaryFragment instance,
      FeatureFlagUseCase featureFlagUseCase) {
    instance.featureFlagUseCase = featureFlagUseCase;
  }

  /**
   * This is the last field injectMembers sets, so it stays unset if any earlier Provider's get()
   * threw.
   */
  public static void injectMarketplaceUseCase(SummaryFragment instance,
      MarketplaceUseCase marketplaceUseCase) {
    instance.marketplaceUseCase = marketplaceUseCase;
  }
}
