/*
 * Builds CookingTabViewModel instances from five dependencies: preferences, a feature-flag use
 * case, the CDN cache API, the favorites repository and a string source. Each get() resolves all
 * five Providers and passes the results to newInstance, which invokes the constructor, so every
 * call returns a new view model. The Providers are resolved only inside get(), never at
 * construction.
 */
package com.cyvitec.cyvitec.recipes.assist;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;
import com.cyvitec.cyvitec.core.utils.StringProvider;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.repositories.FavoriteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookingTabViewModel_Factory implements Factory<CookingTabViewModel> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix in its name, but it still holds a
   * Provider<StringProvider>.
   */
  private final Provider<StringProvider> stringProvider;

  public CookingTabViewModel_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<StringProvider> stringProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public CookingTabViewModel get() {
    // Arguments are resolved left to right in constructor order; if a Provider throws, the later
    // Providers are not called and no view model is built.
    return newInstance(cyvitecPreferencesProvider.get(), featureFlagUseCaseProvider.get(), cdnCacheApiServiceProvider.get(), favoriteRepoProvider.get(), stringProvider.get());
  }

  public static CookingTabViewModel_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<FavoriteRepo> favoriteRepoProvider, Provider<StringProvider> stringProvider) {
    return new CookingTabViewModel_Factory(cyvitecPreferencesProvider, featureFlagUseCaseProvider, cdnCacheApiServiceProvider, favoriteRepoProvider, stringProvider);
  }

  /**
   * Static path that takes ready dependencies and calls the constructor directly, for callers that
   * bypass Providers.
   */
  public static CookingTabViewModel newInstance(CyvitecPreferences cyvitecPreferences,
      FeatureFlagUseCase featureFlagUseCase, CDNCacheApiService cdnCacheApiService,
      FavoriteRepo favoriteRepo, StringProvider stringProvider) {
    return new CookingTabViewModel(cyvitecPreferences, featureFlagUseCase, cdnCacheApiService, favoriteRepo, stringProvider);
  }
}
