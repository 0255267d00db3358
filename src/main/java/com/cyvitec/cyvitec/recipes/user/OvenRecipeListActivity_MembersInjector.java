/*
 * Injects preferences, the main API service, an intent routine use case and a user recipe
 * repository into an OvenRecipeListActivity. Providers are captured at construction. Each
 * injectMembers call reads all four and writes them through static setters straight into the
 * activity's fields, which therefore must be visible from this package.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvenRecipeListActivity_MembersInjector implements MembersInjector<OvenRecipeListActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  /**
   * UserRecipeRepo is in this same package, so it needs no import; UserRecipeRepo_Factory in this
   * package is a Provider that can fill this slot.
   */
  private final Provider<UserRecipeRepo> userRecipeRepoProvider;

  public OvenRecipeListActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.userRecipeRepoProvider = userRecipeRepoProvider;
  }

  /**
   * Does the same as the constructor; the argument order is preferences, API service, use case,
   * repository.
   */
  public static MembersInjector<OvenRecipeListActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    return new OvenRecipeListActivity_MembersInjector(cyvitecPreferencesProvider, cyvitecApiServiceProvider, intentRoutineUseCaseProvider, userRecipeRepoProvider);
  }

  /**
   * Reads the providers in field order, one get() each, and writes every field before returning;
   * this class caches nothing between calls.
   */
  @Override
  public void injectMembers(OvenRecipeListActivity instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectIntentRoutineUseCase(instance, intentRoutineUseCaseProvider.get());
    injectUserRecipeRepo(instance, userRecipeRepoProvider.get());
  }

  public static void injectCyvitecPreferences(OvenRecipeListActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCyvitecApiService(OvenRecipeListActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectIntentRoutineUseCase(OvenRecipeListActivity instance,
      IntentRoutineUseCase intentRoutineUseCase) {
    instance.intentRoutineUseCase = intentRoutineUseCase;
  }

  /**
   * Can be used on its own, for instance to place a test repository on the activity without
   * building providers.
   */
  public static void injectUserRecipeRepo(OvenRecipeListActivity instance,
      UserRecipeRepo userRecipeRepo) {
    instance.userRecipeRepo = userRecipeRepo;
  }
}
