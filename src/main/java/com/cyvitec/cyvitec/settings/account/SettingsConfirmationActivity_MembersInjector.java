/*
 * Sets the user and userUseCase fields of a SettingsConfirmationActivity from two providers kept
 * since construction. injectMembers asks each provider for a value once per call and passes it to
 * a static setter that writes the field. The setters also work alone.
 */
package com.cyvitec.cyvitec.settings.account;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.usecases.UserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsConfirmationActivity_MembersInjector implements MembersInjector<SettingsConfirmationActivity> {
  private final Provider<CurrentUser> userProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public SettingsConfirmationActivity_MembersInjector(Provider<CurrentUser> userProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.userProvider = userProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public static MembersInjector<SettingsConfirmationActivity> create(
      Provider<CurrentUser> userProvider, Provider<UserUseCase> userUseCaseProvider) {
    return new SettingsConfirmationActivity_MembersInjector(userProvider, userUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsConfirmationActivity instance) {
    // user is written before userUseCase, so a throw from userUseCaseProvider.get() leaves user
    // updated but userUseCase unchanged.
    injectUser(instance, userProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
  }

  public static void injectUser(SettingsConfirmationActivity instance, CurrentUser user) {
    instance.user = user;
  }

  public static void injectUserUseCase(SettingsConfirmationActivity instance,
      UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }
}
