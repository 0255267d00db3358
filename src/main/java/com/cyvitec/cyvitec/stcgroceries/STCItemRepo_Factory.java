/*
 * Supplies STCItemRepo instances to Dagger. Each one wraps a V0CacheApiService taken from the
 * stored provider at the moment get is called.
 */
package com.cyvitec.cyvitec.stcgroceries;

import com.cyvitec.cyvitec.api.V0CacheApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class STCItemRepo_Factory implements Factory<STCItemRepo> {
  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  public STCItemRepo_Factory(Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
  }

  @Override
  public STCItemRepo get() {
    // A new repository object is built on every call, and only the provider decides whether the
    // service inside it is shared.
    return newInstance(v0CacheApiServiceProvider.get());
  }

  public static STCItemRepo_Factory create(
      Provider<V0CacheApiService> v0CacheApiServiceProvider) {
    return new STCItemRepo_Factory(v0CacheApiServiceProvider);
  }

  public static STCItemRepo newInstance(V0CacheApiService v0CacheApiService) {
    return new STCItemRepo(v0CacheApiService);
  }
}
