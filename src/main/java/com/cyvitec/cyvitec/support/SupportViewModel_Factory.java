/*
 * Creates SupportViewModel instances from a provider of the CDN cache API service. get() fetches
 * the service and passes it to newInstance, which calls the view model constructor; create only
 * wraps the provider.
 */
package com.cyvitec.cyvitec.support;

import com.cyvitec.cyvitec.api.CDNCacheApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  public SupportViewModel_Factory(Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
  }

  @Override
  public SupportViewModel get() {
    // A new view model is built on every call.
    return newInstance(cdnCacheApiServiceProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    return new SupportViewModel_Factory(cdnCacheApiServiceProvider);
  }

  public static SupportViewModel newInstance(CDNCacheApiService cdnCacheApiService) {
    return new SupportViewModel(cdnCacheApiService);
  }
}
