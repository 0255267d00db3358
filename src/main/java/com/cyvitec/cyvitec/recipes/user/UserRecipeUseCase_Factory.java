/*
 * Constructs UserRecipeUseCase from six dependencies: the V1 and non-V1 API services, preferences,
 * the CDN API service, a MappConfigUseCase and an intent routine use case. The constructor and
 * create store one provider per dependency. get() reads each provider once and forwards the values
 * through newInstance to the use case's constructor in that same order.
 */
package com.cyvitec.cyvitec.recipes.user;

import com.cyvitec.cyvitec.api.CDNApiService;
import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRecipeUseCase_Factory implements Factory<UserRecipeUseCase> {
  private final Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CDNApiService> cdnApiServiceProvider;

  /**
   * MappConfigUseCase and IntentRoutineUseCase are resolved on each get() call, like the services;
   * none is read at construction time.
   */
  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  /**
   * CyvitecApiV1Service and CyvitecApiService are separate types with separate providers. Swapping
   * them is a compile error, not a silent mix-up.
   */
  public UserRecipeUseCase_Factory(Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNApiService> cdnApiServiceProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    this.cyvitecApiV1ServiceProvider = cyvitecApiV1ServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cdnApiServiceProvider = cdnApiServiceProvider;
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
  }

  /**
   * Provider reads happen left to right in argument order. A new UserRecipeUseCase is built on
   * every call, and any shared instance must come from outside this class.
   */
  @Override
  public UserRecipeUseCase get() {
    return newInstance(cyvitecApiV1ServiceProvider.get(), cyvitecApiServiceProvider.get(), cyvitecPreferencesProvider.get(), cdnApiServiceProvider.get(), mappConfigUseCaseProvider.get(), intentRoutineUseCaseProvider.get());
  }

  /**
   * Matches the constructor's parameter order, so callers building a component can pass providers
   * by position.
   */
  public static UserRecipeUseCase_Factory create(
      Provider<CyvitecApiV1Service> cyvitecApiV1ServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNApiService> cdnApiServiceProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    return new UserRecipeUseCase_Factory(cyvitecApiV1ServiceProvider, cyvitecApiServiceProvider, cyvitecPreferencesProvider, cdnApiServiceProvider, mappConfigUseCaseProvider, intentRoutineUseCaseProvider);
  }

  /**
   * The argument order follows UserRecipeUseCase's constructor exactly, and the method adds no
   * checks, so null arguments are passed straight through.
   */
  public static UserRecipeUseCase newInstance(CyvitecApiV1Service cyvitecApiV1Service,
      CyvitecApiService cyvitecApiService, CyvitecPreferences cyvitecPreferences,
      CDNApiService cdnApiService, MappConfigUseCase mappConfigUseCase,
      IntentRoutineUseCase intentRoutineUseCase) {
    return new UserRecipeUseCase(cyvitecApiV1Service, cyvitecApiService, cyvitecPreferences, cdnApiService, mappConfigUseCase, intentRoutineUseCase);
  }
}
