/*
 * Produces SkipUsecase objects from three providers. The constructor or create() stores them, and
 * each get() resolves the API service, the preferences and the term status use case, then hands
 * them to newInstance, which calls the SkipUsecase constructor. Nothing is cached, so every get()
 * returns a new SkipUsecase.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SkipUsecase instances. It depends on CyvitecApiService, not the CyvitecApiV1Service used
 * by OrderUseCase.
 */
public final class SkipUsecase_Factory implements Factory<SkipUsecase> {
  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  public SkipUsecase_Factory(Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.termStatusMapProvider = termStatusMapProvider;
  }

  @Override
  public SkipUsecase get() {
    // The providers are asked in argument order on each call. A scoped binding may hand back a
    // shared dependency, while the SkipUsecase itself is always new.
    return newInstance(cyvitecApiServiceProvider.get(), cyvitecPreferencesProvider.get(), termStatusMapProvider.get());
  }

  public static SkipUsecase_Factory create(Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    return new SkipUsecase_Factory(cyvitecApiServiceProvider, cyvitecPreferencesProvider, termStatusMapProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this directly and bypass the
   * providers.
   */
  public static SkipUsecase newInstance(CyvitecApiService cyvitecApiService,
      CyvitecPreferences cyvitecPreferences, TermStatusUsecase termStatusMap) {
    return new SkipUsecase(cyvitecApiService, cyvitecPreferences, termStatusMap);
  }
}
