/*
 * Assigns four dependencies to a SubscriptionSubstitutionsActivity. One Provider per dependency is
 * kept from construction. Each injectMembers call asks all four providers for a value and passes
 * it to a static setter that writes the activity's field directly.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSubstitutionsActivity_MembersInjector implements MembersInjector<SubscriptionSubstitutionsActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * The parameter order is API service, plan helper, current user, then preferences. create
   * forwards the providers in this order and injectMembers fills the fields in it.
   */
  public SubscriptionSubstitutionsActivity_MembersInjector(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.planHelperProvider = planHelperProvider;
    this.currentUserProvider = currentUserProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<SubscriptionSubstitutionsActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<PlanHelper> planHelperProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new SubscriptionSubstitutionsActivity_MembersInjector(v1ApiServiceProvider, planHelperProvider, currentUserProvider, cyvitecPreferencesProvider);
  }

  /**
   * Makes four get() calls in order. If currentUserProvider.get() throws, v1ApiService and
   * planHelper are already written, while currentUser and cyvitecPreferences keep whatever they
   * held before.
   */
  @Override
  public void injectMembers(SubscriptionSubstitutionsActivity instance) {
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  /**
   * The target field is v1ApiService here, while the settings activity's matching field is
   * v1Service. Renaming either field only requires changing its own setter.
   */
  public static void injectV1ApiService(SubscriptionSubstitutionsActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectPlanHelper(SubscriptionSubstitutionsActivity instance,
      PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCurrentUser(SubscriptionSubstitutionsActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectCyvitecPreferences(SubscriptionSubstitutionsActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
