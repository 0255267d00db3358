/*
 * Constructs UserRecipeViewModel from preferences, an oven starter, a favorite repository, the
 * user recipe use case, an intent routine use case and the user recipe repository. get() pulls one
 * value from each of the six providers and forwards them through newInstance to the view model's
 * constructor in that order. The use case and repository slots accept UserRecipeUseCase_Factory
 * and UserRecipeRepo_Factory from this package. When those factories are passed, each get() also
 * builds a new use case and a new repository.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.repositories.FavoriteRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRecipeViewModel_Factory implements Factory<UserRecipeViewModel> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<FavoriteRepo> favoriteRepoProvider;

  private final Provider<UserRecipeUseCase> userRecipeUseCaseProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  private final Provider<UserRecipeRepo> userRecipeRepoProvider;

  public UserRecipeViewModel_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OvenStarter> ovenStarterProvider, Provider<FavoriteRepo> favoriteRepoProvider,
      Provider<UserRecipeUseCase> userRecipeUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.favoriteRepoProvider = favoriteRepoProvider;
    this.userRecipeUseCaseProvider = userRecipeUseCaseProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.userRecipeRepoProvider = userRecipeRepoProvider;
  }

  /**
   * Providers are read only here, not in the constructor, so creating the factory does no work
   * until a view model is requested.
   */
  @Override
  public UserRecipeViewModel get() {
    return newInstance(cyvitecPreferencesProvider.get(), ovenStarterProvider.get(), favoriteRepoProvider.get(), userRecipeUseCaseProvider.get(), intentRoutineUseCaseProvider.get(), userRecipeRepoProvider.get());
  }

  public static UserRecipeViewModel_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OvenStarter> ovenStarterProvider, Provider<FavoriteRepo> favoriteRepoProvider,
      Provider<UserRecipeUseCase> userRecipeUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<UserRecipeRepo> userRecipeRepoProvider) {
    return new UserRecipeViewModel_Factory(cyvitecPreferencesProvider, ovenStarterProvider, favoriteRepoProvider, userRecipeUseCaseProvider, intentRoutineUseCaseProvider, userRecipeRepoProvider);
  }

  /**
   * Takes ready-made dependencies and calls the constructor directly, with no null checks.
   */
  public static UserRecipeViewModel newInstance(CyvitecPreferences cyvitecPreferences,
      OvenStarter ovenStarter, FavoriteRepo favoriteRepo, UserRecipeUseCase userRecipeUseCase,
      IntentRoutineUseCase intentRoutineUseCase, UserRecipeRepo userRecipeRepo) {
    return new UserRecipeViewModel(cyvitecPreferences, ovenStarter, favoriteRepo, userRecipeUseCase, intentRoutineUseCase, userRecipeRepo);
  }
}
