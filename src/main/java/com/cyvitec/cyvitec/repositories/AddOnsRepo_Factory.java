/*
 * Dagger factory for AddOnsRepo. get resolves the CDNApiService provider and constructs a new
 * repository on every call, and newInstance builds one from a service already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOnsRepo_Factory implements Factory<AddOnsRepo> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public AddOnsRepo_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public AddOnsRepo get() {
    return newInstance(cdnApiServiceProvider.get());
  }

  public static AddOnsRepo_Factory create(Provider<CDNApiService> cdnApiServiceProvider) {
    return new AddOnsRepo_Factory(cdnApiServiceProvider);
  }

  /**
   * Static, so tests or other factories holding a CDNApiService can build the repo without a
   * provider.
   */
  public static AddOnsRepo newInstance(CDNApiService cdnApiService) {
    return new AddOnsRepo(cdnApiService);
  }
}
