/*
 * Fills four fields of a SubscriptionAutofillActivity: the v1 API service, the current user, the
 * plan helper and the preferences store. The constructor or the static create factory keeps the
 * four providers. Each injectMembers call queries every provider and passes each result to its own
 * static setter, which assigns a single field.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionAutofillActivity_MembersInjector implements MembersInjector<SubscriptionAutofillActivity> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<PlanHelper> planHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * Takes the current user before the plan helper, the reverse of the confirm-premium injector's
   * order. Because the types differ, passing them in the wrong order does not compile.
   */
  public SubscriptionAutofillActivity_MembersInjector(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.planHelperProvider = planHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<SubscriptionAutofillActivity> create(
      Provider<CyvitecApiV1Service> v1ApiServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<PlanHelper> planHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new SubscriptionAutofillActivity_MembersInjector(v1ApiServiceProvider, currentUserProvider, planHelperProvider, cyvitecPreferencesProvider);
  }

  /**
   * Fields are filled in the listed order, with get called just before each setter. If the
   * current-user provider throws, only v1ApiService has been replaced; the other two fields keep
   * their old values.
   */
  @Override
  public void injectMembers(SubscriptionAutofillActivity instance) {
    injectV1ApiService(instance, v1ApiServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectPlanHelper(instance, planHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  /**
   * Assigns straight into the activity's field, which must therefore stay non-private in this
   * package.
   */
  public static void injectV1ApiService(SubscriptionAutofillActivity instance,
      CyvitecApiV1Service v1ApiService) {
    instance.v1ApiService = v1ApiService;
  }

  public static void injectCurrentUser(SubscriptionAutofillActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectPlanHelper(SubscriptionAutofillActivity instance,
      PlanHelper planHelper) {
    instance.planHelper = planHelper;
  }

  public static void injectCyvitecPreferences(SubscriptionAutofillActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
