/*
 * Assigns seven dependencies to a SubscriptionSettingsActivity by writing its fields directly. The
 * create factory or the constructor stores one javax.inject Provider per dependency. injectMembers
 * then calls get() on each provider and passes the result to the matching public static inject
 * method, which writes the activity's field. The providers are held for the injector's lifetime,
 * and no other state is kept between calls.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSettingsActivity_MembersInjector implements MembersInjector<SubscriptionSettingsActivity> {
  /**
   * Read on every injectMembers call. Because get() runs once per injection, whether two
   * activities share one CyvitecPreferences depends on how this provider is bound, not on this
   * class.
   */
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiV1Service> v1ServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  public SubscriptionSettingsActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.v1ServiceProvider = v1ServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
  }

  /**
   * Only forwards to the constructor. Each parameter has a distinct type argument, so passing two
   * providers in the wrong order fails to compile instead of wiring the wrong fields.
   */
  public static MembersInjector<SubscriptionSettingsActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiV1Service> v1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    return new SubscriptionSettingsActivity_MembersInjector(cyvitecPreferencesProvider, v1ServiceProvider, cyvitecApiServiceProvider, planHelperProvider, currentUserProvider, selectionHelperProvider, featureFlagUseCaseProvider);
  }

  /**
   * Assigns fields in declaration order, preferences first and the feature-flag use case last. The
   * instance is not checked for null: the first provider's get() still runs, then the write to
   * instance.cyvitecPreferences throws a NullPointerException, so no field is set.
   */
  @Override
  public void injectMembers(SubscriptionSettingsActivity instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectV1Service(instance, v1ServiceProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectFeatureFlagUseCase(instance, featureFlagUseCaseProvider.get());
  }

  /**
   * Public and static, so the same field write can be done without an injector object. It assigns
   * whatever it is given, including null, and needs the activity's field to be visible from this
   * package.
   */
  public static void injectCyvitecPreferences(SubscriptionSettingsActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectV1Service(SubscriptionSettingsActivity instance,
      CyvitecApiV1Service v1Service) {
    instance.v1Service = v1Service;
  }

  public static void injectCyvitecApiService(SubscriptionSettingsActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectPlanHelper(SubscriptionSettingsActivity instance,
      PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCurrentUser(SubscriptionSettingsActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectSelectionHelper(SubscriptionSettingsActivity instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  public static void injectFeatureFlagUseCase(SubscriptionSettingsActivity instance,
      FeatureFlagUseCase featureFlagUseCase) {
    instance.featureFlagUseCase = featureFlagUseCase;
  }
}
