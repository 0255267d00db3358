/*
 * Assigns nine dependencies to a SubscriptionTermsActivity, the largest set among these injectors.
 * Providers are captured once through create or the constructor and kept in final fields. Each
 * injectMembers call pulls one value from every provider and routes it through a public static
 * method that writes the matching activity field. CyvitecApiV1Service and CyvitecApiService are
 * separate types with separate providers and separate fields.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.usecases.UserPaymentUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionTermsActivity_MembersInjector implements MembersInjector<SubscriptionTermsActivity> {
  /**
   * Every provider field is final and set only in the constructor, so one injector keeps the same
   * nine sources for every activity it fills.
   */
  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Supplies a TermStatusUsecase that ends up in the activity field termStatusMap. The field,
   * provider and setter all carry the termStatusMap name, while the type is the use case.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  /**
   * This provider is used last in injectMembers, so its field stays unwritten if any of the eight
   * earlier providers throws.
   */
  private final Provider<UserPaymentUsecase> userPaymentUsecaseProvider;

  /**
   * Parameters are positional and each has a different type argument, so swapping two of them is a
   * compile error. Adding a dependency means extending this constructor, create and injectMembers
   * together.
   */
  public SubscriptionTermsActivity_MembersInjector(
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<PlanHelper> planHelperProvider, Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<UserPaymentUsecase> userPaymentUsecaseProvider) {
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cyvitecApiV1ServiceProvider = cyvitecApiV1ServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.userPaymentUsecaseProvider = userPaymentUsecaseProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order and returns the result as the
   * MembersInjector interface type.
   */
  public static MembersInjector<SubscriptionTermsActivity> create(
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<PlanHelper> planHelperProvider, Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<UserPaymentUsecase> userPaymentUsecaseProvider) {
    return new SubscriptionTermsActivity_MembersInjector(cdnCacheApiServiceProvider, cyvitecPreferencesProvider, cyvitecApiV1ServiceProvider, planHelperProvider, currentUserProvider, termStatusMapProvider, selectionHelperProvider, cyvitecApiServiceProvider, userPaymentUsecaseProvider);
  }

  /**
   * Makes nine get() calls per injection, one per provider, in this fixed order, with no null
   * checks. A throwing provider stops the sequence. For example, if termStatusMapProvider.get()
   * throws, the first five fields are set. termStatusMap, selectionHelper, cyvitecApiService and
   * userPaymentUsecase keep their previous values.
   */
  @Override
  public void injectMembers(SubscriptionTermsActivity instance) {
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCyvitecApiV1Service(instance, cyvitecApiV1ServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectUserPaymentUsecase(instance, userPaymentUsecaseProvider.get());
  }

  /**
   * Each static setter is a single assignment with no null check, so passing null clears the
   * field. A setter can be called on its own to set one dependency without an injector instance.
   */
  public static void injectCdnCacheApiService(SubscriptionTermsActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }

  public static void injectCyvitecPreferences(SubscriptionTermsActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCyvitecApiV1Service(SubscriptionTermsActivity instance,
      CyvitecApiV1Service cyvitecApiV1Service) {
    instance.cyvitecApiV1Service = cyvitecApiV1Service;
  }

  public static void injectPlanHelper(SubscriptionTermsActivity instance, PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCurrentUser(SubscriptionTermsActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectTermStatusMap(SubscriptionTermsActivity instance,
      TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }

  public static void injectSelectionHelper(SubscriptionTermsActivity instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  /**
   * Writes the non-V1 API service. injectCyvitecApiV1Service writes a different field, so the two
   * services never overwrite each other.
   */
  public static void injectCyvitecApiService(SubscriptionTermsActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectUserPaymentUsecase(SubscriptionTermsActivity instance,
      UserPaymentUsecase userPaymentUsecase) {
    instance.userPaymentUsecase = userPaymentUsecase;
  }
}
