/*
 * Builds OvenStarter objects from five dependencies: the current oven, the v1 API service,
 * preferences, an intent routine use case and a logger. The constructor, or create, stores one
 * Provider for each. get() asks all five in declaration order and hands the results to
 * newInstance, which calls the OvenStarter constructor. Each get() thus makes a new OvenStarter,
 * while whether its dependencies are shared depends on the Providers.
 */
package com.cyvitec.cyvitec.oven;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.CyvitecLogger;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvenStarter_Factory implements Factory<OvenStarter> {
  private final Provider<CurrentOven> currentOvenProvider;

  private final Provider<CyvitecApiV1Service> apiProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  private final Provider<CyvitecLogger> cyvitecLoggerProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when get() is called.
   */
  public OvenStarter_Factory(Provider<CurrentOven> currentOvenProvider,
      Provider<CyvitecApiV1Service> apiProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<CyvitecLogger> cyvitecLoggerProvider) {
    this.currentOvenProvider = currentOvenProvider;
    this.apiProvider = apiProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.cyvitecLoggerProvider = cyvitecLoggerProvider;
  }

  @Override
  public OvenStarter get() {
    // Arguments are evaluated left to right. If one Provider throws, the later ones are never
    // asked and no OvenStarter is created.
    return newInstance(currentOvenProvider.get(), apiProvider.get(), cyvitecPreferencesProvider.get(), intentRoutineUseCaseProvider.get(), cyvitecLoggerProvider.get());
  }

  public static OvenStarter_Factory create(Provider<CurrentOven> currentOvenProvider,
      Provider<CyvitecApiV1Service> apiProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<CyvitecLogger> cyvitecLoggerProvider) {
    return new OvenStarter_Factory(currentOvenProvider, apiProvider, cyvitecPreferencesProvider, intentRoutineUseCaseProvider, cyvitecLoggerProvider);
  }

  /**
   * Skips the Providers entirely. Argument order must match the OvenStarter constructor, which
   * receives the values as passed.
   */
  public static OvenStarter newInstance(CurrentOven currentOven, CyvitecApiV1Service api,
      CyvitecPreferences cyvitecPreferences, IntentRoutineUseCase intentRoutineUseCase,
      CyvitecLogger cyvitecLogger) {
    return new OvenStarter(currentOven, api, cyvitecPreferences, intentRoutineUseCase, cyvitecLogger);
  }
}
