/*
 * Fills three fields of a SubscriptionApplyPromoActivity: the preferences store, the API service
 * and the current user. The constructor or the static create factory stores the three providers.
 * Each injectMembers call asks every provider for a value in that order and passes each value to
 * the static setter that assigns one field.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionApplyPromoActivity_MembersInjector implements MembersInjector<SubscriptionApplyPromoActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Parameters are stored in the same order that create passes them. The three type arguments all
   * differ, so a mismatched order is rejected at compile time.
   */
  public SubscriptionApplyPromoActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<SubscriptionApplyPromoActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentUser> currentUserProvider) {
    return new SubscriptionApplyPromoActivity_MembersInjector(cyvitecPreferencesProvider, cyvitecApiServiceProvider, currentUserProvider);
  }

  /**
   * If the API-service provider throws, the preferences field is already set and currentUser keeps
   * its old value. Repeating the call queries all three providers again.
   */
  @Override
  public void injectMembers(SubscriptionApplyPromoActivity instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectCyvitecPreferences(SubscriptionApplyPromoActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCyvitecApiService(SubscriptionApplyPromoActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  /**
   * Assigns the field directly, so it must stay non-private in this package; this setter can also
   * be called alone to replace only the current user.
   */
  public static void injectCurrentUser(SubscriptionApplyPromoActivity instance,
      CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
