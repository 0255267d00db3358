/*
 * Dagger factory for MappConfigRepo. get resolves the CDNApiService provider and constructs a new
 * repository on every call, and newInstance builds one from a service already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MappConfigRepo_Factory implements Factory<MappConfigRepo> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public MappConfigRepo_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public MappConfigRepo get() {
    // The service is fetched on each call, so its binding's scope decides whether repositories
    // share one instance.
    return newInstance(cdnApiServiceProvider.get());
  }

  public static MappConfigRepo_Factory create(Provider<CDNApiService> cdnApiServiceProvider) {
    return new MappConfigRepo_Factory(cdnApiServiceProvider);
  }

  public static MappConfigRepo newInstance(CDNApiService cdnApiService) {
    return new MappConfigRepo(cdnApiService);
  }
}
