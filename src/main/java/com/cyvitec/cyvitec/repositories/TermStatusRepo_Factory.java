/*
 * Dagger factory for TermStatusRepo, which combines the v1 API service, CyvitecPreferences and the
 * CDN API service. get resolves the three providers in that order and constructs a new repository
 * on every call, and newInstance accepts the three values directly.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.api.CDNApiService;
import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermStatusRepo_Factory implements Factory<TermStatusRepo> {
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CDNApiService> cdnApiServiceProvider;

  public TermStatusRepo_Factory(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNApiService> cdnApiServiceProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public TermStatusRepo get() {
    // Argument order must match the TermStatusRepo constructor: v1 service, then preferences, then
    // CDN service. If any provider throws, no repository is created.
    return newInstance(v1ApiServiceProvider.get(), cyvitecPreferencesProvider.get(), cdnApiServiceProvider.get());
  }

  public static TermStatusRepo_Factory create(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNApiService> cdnApiServiceProvider) {
    // Only stores the providers, so none of the three services is resolved until get runs.
    return new TermStatusRepo_Factory(v1ApiServiceProvider, cyvitecPreferencesProvider, cdnApiServiceProvider);
  }

  public static TermStatusRepo newInstance(CyvitecApiV1Service v1ApiService,
      CyvitecPreferences cyvitecPreferences, CDNApiService cdnApiService) {
    // Static, so a caller with the three dependencies already built can construct the repo without
    // going through providers.
    return new TermStatusRepo(v1ApiService, cyvitecPreferences, cdnApiService);
  }
}
