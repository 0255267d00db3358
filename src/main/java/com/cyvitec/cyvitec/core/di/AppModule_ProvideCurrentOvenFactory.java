/*
 * Dagger factory for CurrentOven that delegates to AppModule.provideCurrentOven with a
 * CyvitecApiService and a CyvitecPreferences. get() resolves both providers on every call and goes
 * through the static method. That method throws if the module returns null.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCurrentOvenFactory implements Factory<CurrentOven> {
  private final Provider<CyvitecApiService> apiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public AppModule_ProvideCurrentOvenFactory(Provider<CyvitecApiService> apiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  @Override
  public CurrentOven get() {
    // The factory itself calls the module on every get(). Whether callers share one CurrentOven
    // depends on how the component wraps this factory.
    return provideCurrentOven(apiServiceProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static AppModule_ProvideCurrentOvenFactory create(
      Provider<CyvitecApiService> apiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new AppModule_ProvideCurrentOvenFactory(apiServiceProvider, cyvitecPreferencesProvider);
  }

  public static CurrentOven provideCurrentOven(CyvitecApiService apiService,
      CyvitecPreferences cyvitecPreferences) {
    // Delegates through the static AppModule.INSTANCE reference, and a null result throws instead
    // of reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentOven(apiService, cyvitecPreferences));
  }
}
