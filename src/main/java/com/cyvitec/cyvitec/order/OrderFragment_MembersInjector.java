/*
 * Supplies an OrderFragment with fourteen dependencies: the V1 API service, use cases, helpers,
 * preferences and the current user. The constructor and create only keep the providers. Later,
 * injectMembers asks each provider for a value with get() and hands it to a static inject method
 * that assigns one fragment field. Because the assignment is direct, those fields must be visible
 * from this package. Compared with the activity's injector, the order differs, V1CacheApiService
 * and the marketplace and add-ons use cases are absent, and there are fields for the current user,
 * feature flags, sign-up and the support starter.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.di.OrderHelper;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.usecases.MealPlanUseCase;
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.order.filter.FilterUtil;
import com.cyvitec.cyvitec.support.ZendeskStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<SkipUsecase> skipUsecaseProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Provides the CurrentUser that is written into the fragment's currentUser field. Each
   * injectMembers call reads it again through get().
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<FilterUtil> filterUtilProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  private final Provider<ZendeskStarter> zendeskStarterProvider;

  private final Provider<SignUpUseCase> signUpUsecaseProvider;

  private final Provider<MealPlanUseCase> mealPlanUseCaseProvider;

  /**
   * Stores the fourteen providers in parameter order and resolves none of them. A missing binding
   * or a null provider shows up only when injectMembers runs.
   */
  public OrderFragment_MembersInjector(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<SkipUsecase> skipUsecaseProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider, Provider<CurrentUser> currentUserProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FilterUtil> filterUtilProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<ZendeskStarter> zendeskStarterProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider,
      Provider<MealPlanUseCase> mealPlanUseCaseProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.skipUsecaseProvider = skipUsecaseProvider;
    this.planHelperProvider = planHelperProvider;
    this.termHelperProvider = termHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.filterUtilProvider = filterUtilProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.zendeskStarterProvider = zendeskStarterProvider;
    this.signUpUsecaseProvider = signUpUsecaseProvider;
    this.mealPlanUseCaseProvider = mealPlanUseCaseProvider;
  }

  /**
   * Equivalent to the constructor with the same argument order, returned as a MembersInjector for
   * OrderFragment.
   */
  public static MembersInjector<OrderFragment> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<SkipUsecase> skipUsecaseProvider, Provider<PlanHelper> planHelperProvider,
      Provider<TermHelper> termHelperProvider, Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider, Provider<CurrentUser> currentUserProvider,
      Provider<OrderHelper> orderHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FilterUtil> filterUtilProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<ZendeskStarter> zendeskStarterProvider,
      Provider<SignUpUseCase> signUpUsecaseProvider,
      Provider<MealPlanUseCase> mealPlanUseCaseProvider) {
    return new OrderFragment_MembersInjector(v1ApiServiceProvider, skipUsecaseProvider, planHelperProvider, termHelperProvider, termStatusMapProvider, selectionHelperProvider, currentUserProvider, orderHelperProvider, cyvitecPreferencesProvider, filterUtilProvider, featureFlagUseCaseProvider, zendeskStarterProvider, signUpUsecaseProvider, mealPlanUseCaseProvider);
  }

  /**
   * Sets all fourteen fragment fields on every call. Running it twice on one fragment overwrites
   * each field with the providers' current results.
   */
  @Override
  public void injectMembers(OrderFragment instance) {
    // The API service is written first and the meal plan use case last. If a get() throws partway
    // through, only the fields above it have been set.
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectSkipUsecase(instance, skipUsecaseProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    // Whether every injection sees the same CurrentUser object or a new one depends only on how
    // its Provider is bound, not on this code.
    injectCurrentUser(instance, currentUserProvider.get());
    injectOrderHelper(instance, orderHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectFilterUtil(instance, filterUtilProvider.get());
    injectFeatureFlagUseCase(instance, featureFlagUseCaseProvider.get());
    injectZendeskStarter(instance, zendeskStarterProvider.get());
    injectSignUpUsecase(instance, signUpUsecaseProvider.get());
    injectMealPlanUseCase(instance, mealPlanUseCaseProvider.get());
  }

  /**
   * The static inject methods assign without checking for null. They can be called without an
   * injector instance to set one fragment field.
   */
  public static void injectV1ApiService(OrderFragment instance, CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectSkipUsecase(OrderFragment instance, SkipUsecase skipUsecase) {
    instance.skipUsecase = skipUsecase;
  }

  public static void injectPlanHelper(OrderFragment instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectTermHelper(OrderFragment instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  public static void injectTermStatusMap(OrderFragment instance, TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }

  public static void injectSelectionHelper(OrderFragment instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  public static void injectCurrentUser(OrderFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectOrderHelper(OrderFragment instance, OrderHelper orderHelper) {
    instance.orderHelper = orderHelper;
  }

  public static void injectCyvitecPreferences(OrderFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectFilterUtil(OrderFragment instance, FilterUtil filterUtil) {
    instance.filterUtil = filterUtil;
  }

  public static void injectFeatureFlagUseCase(OrderFragment instance,
      FeatureFlagUseCase featureFlagUseCase) {
    instance.featureFlagUseCase = featureFlagUseCase;
  }

  /**
   * Stores the provider's result in the fragment's zendeskStarter field, replacing any earlier
   * value.
   */
  public static void injectZendeskStarter(OrderFragment instance, ZendeskStarter zendeskStarter) {
    instance.zendeskStarter = zendeskStarter;
  }

  public static void injectSignUpUsecase(OrderFragment instance, SignUpUseCase signUpUsecase) {
    instance.signUpUsecase = signUpUsecase;
  }

  /**
   * Last field in the injection order. It is written after the sign-up use case.
   */
  public static void injectMealPlanUseCase(OrderFragment instance,
      MealPlanUseCase mealPlanUseCase) {
    instance.mealPlanUseCase = mealPlanUseCase;
  }
}
