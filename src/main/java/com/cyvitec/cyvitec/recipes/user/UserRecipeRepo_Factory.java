/*
 * Builds UserRecipeRepo from the V1 API service and preferences. get() reads both providers and
 * hands the values to newInstance, which calls the repository constructor with the API service
 * first.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRecipeRepo_Factory implements Factory<UserRecipeRepo> {
  private final Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public UserRecipeRepo_Factory(Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.cyvitecApiV1ServiceProvider = cyvitecApiV1ServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  /**
   * Each call yields a distinct repository built from the providers' current values.
   */
  @Override
  public UserRecipeRepo get() {
    return newInstance(cyvitecApiV1ServiceProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static UserRecipeRepo_Factory create(
      Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new UserRecipeRepo_Factory(cyvitecApiV1ServiceProvider, cyvitecPreferencesProvider);
  }

  /**
   * Lets code with concrete dependencies construct the repository without providers.
   */
  public static UserRecipeRepo newInstance(CyvitecApiV1Service cyvitecApiV1Service,
      CyvitecPreferences cyvitecPreferences) {
    return new UserRecipeRepo(cyvitecApiV1Service, cyvitecPreferences);
  }
}
