/*
 * Fills the CDN cache API service field of a SubscriptionPolicyListActivity. The constructor or
 * the static create factory holds one provider. Each injectMembers call queries that provider
 * again and passes the result to the static setter.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.api.CDNCacheApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPolicyListActivity_MembersInjector implements MembersInjector<SubscriptionPolicyListActivity> {
  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  public SubscriptionPolicyListActivity_MembersInjector(
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
  }

  public static MembersInjector<SubscriptionPolicyListActivity> create(
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    return new SubscriptionPolicyListActivity_MembersInjector(cdnCacheApiServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionPolicyListActivity instance) {
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private in this package; with a null instance
   * the provider is still queried before the NullPointerException.
   */
  public static void injectCdnCacheApiService(SubscriptionPolicyListActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }
}
