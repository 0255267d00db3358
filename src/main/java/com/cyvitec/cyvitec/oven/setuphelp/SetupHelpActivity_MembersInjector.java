/*
 * Fills the user and zendeskStarter fields of a SetupHelpActivity from two Providers captured at
 * construction. injectMembers calls get() on each Provider and hands the value to the matching
 * static setter, which writes the field directly, so those activity fields cannot be private.
 */
package com.cyvitec.cyvitec.oven.setuphelp;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.support.ZendeskStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupHelpActivity_MembersInjector implements MembersInjector<SetupHelpActivity> {
  private final Provider<CurrentUser> userProvider;

  private final Provider<ZendeskStarter> zendeskStarterProvider;

  public SetupHelpActivity_MembersInjector(Provider<CurrentUser> userProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    this.userProvider = userProvider;
    this.zendeskStarterProvider = zendeskStarterProvider;
  }

  public static MembersInjector<SetupHelpActivity> create(Provider<CurrentUser> userProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    return new SetupHelpActivity_MembersInjector(userProvider, zendeskStarterProvider);
  }

  @Override
  public void injectMembers(SetupHelpActivity instance) {
    injectUser(instance, userProvider.get());
    injectZendeskStarter(instance, zendeskStarterProvider.get());
  }

  /**
   * Assigns without a null check; a second call replaces whatever user was set before.
   */
  public static void injectUser(SetupHelpActivity instance, CurrentUser user) {
    instance.user = user;
  }

  public static void injectZendeskStarter(SetupHelpActivity instance,
      ZendeskStarter zendeskStarter) {
    instance.zendeskStarter = zendeskStarter;
  }
}
