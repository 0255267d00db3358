/*
 * Fills four fields of a SubscriptionConfirmPremiumActivity: the v1 API service, the plan helper,
 * the current user and the preferences store. The constructor or the static create factory stores
 * the providers once. Each injectMembers call then asks every provider for a value and hands it to
 * the matching static setter, so the fields receive whatever the providers return at that moment.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionConfirmPremiumActivity_MembersInjector implements MembersInjector<SubscriptionConfirmPremiumActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * The plan helper comes before the current user here, and create passes them in that same order;
   * the distinct type arguments make a swapped call a compile error.
   */
  public SubscriptionConfirmPremiumActivity_MembersInjector(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<SubscriptionConfirmPremiumActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new SubscriptionConfirmPremiumActivity_MembersInjector(v1ApiServiceProvider, planHelperProvider, currentUserProvider, cyvitecPreferencesProvider);
  }

  /**
   * Runs the setters in a fixed order. A provider that throws leaves earlier fields replaced and
   * later ones untouched; for example, a failing plan-helper provider leaves only v1ApiService
   * set.
   */
  @Override
  public void injectMembers(SubscriptionConfirmPremiumActivity instance) {
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectV1ApiService(SubscriptionConfirmPremiumActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectPlanHelper(SubscriptionConfirmPremiumActivity instance,
      PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  /**
   * Writes the field directly, so it must stay non-private in this package; any earlier value is
   * overwritten.
   */
  public static void injectCurrentUser(SubscriptionConfirmPremiumActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCyvitecPreferences(SubscriptionConfirmPremiumActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
