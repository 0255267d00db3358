/*
 * Fills a SupportFragment's current-user field and its starter field from two providers.
 * injectMembers calls get on each provider and passes the result to a static setter that writes
 * the field directly.
 */
package com.cyvitec.cyvitec.support;

import com.cyvitec.cyvitec.core.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ZendeskStarter> zendeskStarterProvider;

  public SupportFragment_MembersInjector(Provider<CurrentUser> currentUserProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    this.currentUserProvider = currentUserProvider;
    this.zendeskStarterProvider = zendeskStarterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<CurrentUser> currentUserProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    return new SupportFragment_MembersInjector(currentUserProvider, zendeskStarterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectCurrentUser(instance, currentUserProvider.get());
    injectZendeskStarter(instance, zendeskStarterProvider.get());
  }

  public static void injectCurrentUser(SupportFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * Writes the field directly, so the field must be visible within this package.
   */
  public static void injectZendeskStarter(SupportFragment instance,
      ZendeskStarter zendeskStarter) {
    instance.zendeskStarter = zendeskStarter;
  }
}
