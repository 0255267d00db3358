/*
 * Supplies EnvironmentUsecase instances to Dagger. The static create stores a CyvitecPreferences
 * provider and a BuildConfigProvider provider. Each get call pulls one value from each provider
 * and hands both to newInstance, which runs the constructor. Every get returns a new
 * EnvironmentUsecase; whether its two dependencies are shared is up to the providers.
 */
package com.cyvitec.cyvitec.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentUsecase_Factory implements Factory<EnvironmentUsecase> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public EnvironmentUsecase_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public EnvironmentUsecase get() {
    // Both providers are asked on every call, not once at construction, so any scoping lives in
    // the providers.
    return newInstance(cyvitecPreferencesProvider.get(), buildConfigProvider.get());
  }

  public static EnvironmentUsecase_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new EnvironmentUsecase_Factory(cyvitecPreferencesProvider, buildConfigProvider);
  }

  public static EnvironmentUsecase newInstance(CyvitecPreferences cyvitecPreferences,
      BuildConfigProvider buildConfigProvider) {
    return new EnvironmentUsecase(cyvitecPreferences, buildConfigProvider);
  }
}
