/*
 * Fills the dependency fields of an OrderActivity from fourteen Provider objects. The providers
 * are handed in once, through the constructor or create, and kept in final fields. Nothing is
 * resolved until injectMembers runs. It calls get() on each provider and passes the result to a
 * matching static inject method, which writes one field of the activity. Because those methods
 * assign the activity's fields directly, every field they touch must be visible from this package.
 * The static methods can also be called on their own to set a single field without building an
 * injector.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;
import com.cyvitec.cyvitec.core.usecases.MealPlanUseCase;
import com.cyvitec.cyvitec.core.utils.BuildConfigProvider;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.order.addons.AddOnsUseCase;
import com.cyvitec.cyvitec.order.filter.FilterUtil;
import com.cyvitec.cyvitec.order.home.MarketplaceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<MealPlanUseCase> mealPlanUseCaseProvider;

  private final Provider<SkipUsecase> skipUsecaseProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<FilterUtil> filterUtilProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<MarketplaceUseCase> marketplaceUseCaseProvider;

  private final Provider<AddOnsUseCase> addOnsUseCaseProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TermHelper> termHelperProvider;

  /**
   * Named like the activity field it fills, but it holds a Provider of a BuildConfigProvider, so
   * get() returns the BuildConfigProvider object itself.
   */
  private final Provider<BuildConfigProvider> buildConfigProvider;

  /**
   * Only stores the providers and never calls get(), so building the injector creates no
   * dependency. A null provider is stored as is and fails only when injectMembers calls get() on
   * it.
   */
  public OrderActivity_MembersInjector(Provider<MealPlanUseCase> mealPlanUseCaseProvider,
      Provider<SkipUsecase> skipUsecaseProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<FilterUtil> filterUtilProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<MarketplaceUseCase> marketplaceUseCaseProvider,
      Provider<AddOnsUseCase> addOnsUseCaseProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.mealPlanUseCaseProvider = mealPlanUseCaseProvider;
    this.skipUsecaseProvider = skipUsecaseProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.filterUtilProvider = filterUtilProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.marketplaceUseCaseProvider = marketplaceUseCaseProvider;
    this.addOnsUseCaseProvider = addOnsUseCaseProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.termHelperProvider = termHelperProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Does the same as the constructor, with the arguments in the same order. It returns the object
   * as a MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<OrderActivity> create(
      Provider<MealPlanUseCase> mealPlanUseCaseProvider,
      Provider<SkipUsecase> skipUsecaseProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<FilterUtil> filterUtilProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<MarketplaceUseCase> marketplaceUseCaseProvider,
      Provider<AddOnsUseCase> addOnsUseCaseProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new OrderActivity_MembersInjector(mealPlanUseCaseProvider, skipUsecaseProvider, termStatusMapProvider, filterUtilProvider, selectionHelperProvider, v1CacheApiServiceProvider, marketplaceUseCaseProvider, addOnsUseCaseProvider, orderHelperProvider, cyvitecPreferencesProvider, v1ApiServiceProvider, planHelperProvider, termHelperProvider, buildConfigProvider);
  }

  /**
   * Fills all fourteen fields of the given activity. Calling it again on the same activity
   * replaces every field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(OrderActivity instance) {
    // Fields are written one at a time in this fixed order, and each one comes from its own get()
    // call on every injection. Whether get() hands back a new object or a shared one depends on
    // how that Provider was bound. If a get() throws, the fields above it are already set and the
    // ones below keep their old values.
    injectMealPlanUseCase(instance, mealPlanUseCaseProvider.get());
    injectSkipUsecase(instance, skipUsecaseProvider.get());
    // The provider, the static method and the activity field all use the name termStatusMap for a
    // TermStatusUsecase, so renaming it means changing all three.
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectFilterUtil(instance, filterUtilProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectMarketplaceUseCase(instance, marketplaceUseCaseProvider.get());
    injectAddOnsUseCase(instance, addOnsUseCaseProvider.get());
    injectOrderHelper(instance, orderHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    // The get() here is called on this injector's own Provider field, not on the activity field
    // with the same name that is being filled.
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  /**
   * Each static inject method assigns one field with no null check, so a null argument leaves that
   * field null. No injector instance is needed, so a caller can set a single field directly.
   */
  public static void injectMealPlanUseCase(OrderActivity instance, MealPlanUseCase mealPlanUseCase) {
    instance.mealPlanUseCase = mealPlanUseCase;
  }

  public static void injectSkipUsecase(OrderActivity instance, SkipUsecase skipUsecase) {
    instance.skipUsecase = skipUsecase;
  }

  public static void injectTermStatusMap(OrderActivity instance, TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }

  public static void injectFilterUtil(OrderActivity instance, FilterUtil filterUtil) {
    instance.filterUtil = filterUtil;
  }

  public static void injectSelectionHelper(OrderActivity instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  public static void injectV1CacheApiService(OrderActivity instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectMarketplaceUseCase(OrderActivity instance,
      MarketplaceUseCase marketplaceUseCase) {
    instance.marketplaceUseCase = marketplaceUseCase;
  }

  public static void injectAddOnsUseCase(OrderActivity instance, AddOnsUseCase addOnsUseCase) {
    instance.addOnsUseCase = addOnsUseCase;
  }

  public static void injectOrderHelper(OrderActivity instance, OrderHelper orderHelper) {
    instance.orderHelper = orderHelper;
  }

  public static void injectCyvitecPreferences(OrderActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectV1ApiService(OrderActivity instance, CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectPlanHelper(OrderActivity instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectTermHelper(OrderActivity instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  /**
   * Runs last in injectMembers, so by the time this field is written the other thirteen have
   * already been set.
   */
  public static void injectBuildConfigProvider(OrderActivity instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
