/*
 * Fills the use-case field of a SettingsReferralActivity. The constructor or the static create
 * factory stores one provider. Each injectMembers call then asks that provider for a value and
 * passes it to the static setter, which assigns the field.
 */
package com.cyvitec.cyvitec.settings.referrals;

import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsReferralActivity_MembersInjector implements MembersInjector<SettingsReferralActivity> {
  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  public SettingsReferralActivity_MembersInjector(
      Provider<MappConfigUseCase> mappConfigUseCaseProvider) {
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
  }

  public static MembersInjector<SettingsReferralActivity> create(
      Provider<MappConfigUseCase> mappConfigUseCaseProvider) {
    return new SettingsReferralActivity_MembersInjector(mappConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingsReferralActivity instance) {
    injectMappConfigUseCase(instance, mappConfigUseCaseProvider.get());
  }

  /**
   * Assigns straight into the activity's field, so that field must stay non-private and in this
   * package. A null instance throws NullPointerException only after the provider has already been
   * queried.
   */
  public static void injectMappConfigUseCase(SettingsReferralActivity instance,
      MappConfigUseCase mappConfigUseCase) {
    instance.mappConfigUseCase = mappConfigUseCase;
  }
}
