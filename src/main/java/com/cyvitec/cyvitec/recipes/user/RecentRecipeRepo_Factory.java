/*
 * Builds RecentRecipeRepo instances from preferences, an intent routine use case and a V0 cache
 * API service. get() reads one value from each stored provider and passes them to newInstance,
 * which calls the repository's constructor in that order.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentRecipeRepo_Factory implements Factory<RecentRecipeRepo> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  public RecentRecipeRepo_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
  }

  /**
   * Constructs a new RecentRecipeRepo on every call, so any sharing of one instance must come from
   * outside this class.
   */
  @Override
  public RecentRecipeRepo get() {
    return newInstance(cyvitecPreferencesProvider.get(), intentRoutineUseCaseProvider.get(), v0CacheApiServiceProvider.get());
  }

  public static RecentRecipeRepo_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    return new RecentRecipeRepo_Factory(cyvitecPreferencesProvider, intentRoutineUseCaseProvider, v0CacheApiServiceProvider);
  }

  /**
   * Bypasses providers entirely, so callers holding concrete dependencies can build the repository
   * directly.
   */
  public static RecentRecipeRepo newInstance(CyvitecPreferences cyvitecPreferences,
      IntentRoutineUseCase intentRoutineUseCase, V0CacheApiService v0CacheApiService) {
    return new RecentRecipeRepo(cyvitecPreferences, intentRoutineUseCase, v0CacheApiService);
  }
}
