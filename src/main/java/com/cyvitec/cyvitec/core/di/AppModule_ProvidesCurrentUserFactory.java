/*
 * Dagger factory for CurrentUser that passes a CyvitecApiV1Service, a CyvitecPreferences and a
 * Context to AppModule.providesCurrentUser. get() resolves all three providers on every call and
 * sends them through the static method. That method throws on a null result. create() only stores
 * the providers.
 */
package com.cyvitec.cyvitec.core.di;

import android.content.Context;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCurrentUserFactory implements Factory<CurrentUser> {
  /**
   * Supplies the CyvitecApiV1Service passed as the first module argument.
   */
  private final Provider<CyvitecApiV1Service> apiV1ServiceProvider;

  /**
   * Supplies the CyvitecPreferences passed as the second module argument.
   */
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * Supplies the Context passed as the last module argument.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCurrentUserFactory(Provider<CyvitecApiV1Service> apiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider, Provider<Context> contextProvider) {
    this.apiV1ServiceProvider = apiV1ServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentUser get() {
    // Providers are asked in the module's parameter order: API service, preferences, then context.
    // Whether each get() yields a fresh CurrentUser depends on how the component wraps this
    // factory.
    return providesCurrentUser(apiV1ServiceProvider.get(), cyvitecPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesCurrentUserFactory create(
      Provider<CyvitecApiV1Service> apiV1ServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesCurrentUserFactory(apiV1ServiceProvider, cyvitecPreferencesProvider, contextProvider);
  }

  /**
   * Static variant for callers that already hold all three dependencies. It applies the same null
   * check as get().
   */
  public static CurrentUser providesCurrentUser(CyvitecApiV1Service apiV1Service,
      CyvitecPreferences cyvitecPreferences, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCurrentUser(apiV1Service, cyvitecPreferences, context));
  }
}
