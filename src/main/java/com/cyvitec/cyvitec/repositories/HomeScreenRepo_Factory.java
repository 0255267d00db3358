/*
 * Dagger factory for HomeScreenRepo. get resolves the CDNApiService provider and constructs a new
 * repository on every call, and newInstance builds one from a service already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenRepo_Factory implements Factory<HomeScreenRepo> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public HomeScreenRepo_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public HomeScreenRepo get() {
    // The service is fetched on each call, so its binding's scope decides whether repositories
    // share one instance.
    return newInstance(cdnApiServiceProvider.get());
  }

  public static HomeScreenRepo_Factory create(Provider<CDNApiService> cdnApiServiceProvider) {
    return new HomeScreenRepo_Factory(cdnApiServiceProvider);
  }

  public static HomeScreenRepo newInstance(CDNApiService cdnApiService) {
    return new HomeScreenRepo(cdnApiService);
  }
}
