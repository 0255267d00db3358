/*
 * Fills the payment use-case field of a PaymentInfoActivity. The constructor or the static create
 * factory keeps one provider. Each injectMembers call asks that provider again and hands the
 * result to the static setter.
 */
package com.cyvitec.cyvitec.settings.subscription;

import com.cyvitec.cyvitec.core.usecases.UserPaymentUsecase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentInfoActivity_MembersInjector implements MembersInjector<PaymentInfoActivity> {
  private final Provider<UserPaymentUsecase> userPaymentUsecaseProvider;

  public PaymentInfoActivity_MembersInjector(
      Provider<UserPaymentUsecase> userPaymentUsecaseProvider) {
    this.userPaymentUsecaseProvider = userPaymentUsecaseProvider;
  }

  public static MembersInjector<PaymentInfoActivity> create(
      Provider<UserPaymentUsecase> userPaymentUsecaseProvider) {
    return new PaymentInfoActivity_MembersInjector(userPaymentUsecaseProvider);
  }

  @Override
  public void injectMembers(PaymentInfoActivity instance) {
    injectUserPaymentUsecase(instance, userPaymentUsecaseProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in this package; an earlier value is
   * overwritten, and a null instance fails only after the provider was queried.
   */
  public static void injectUserPaymentUsecase(PaymentInfoActivity instance,
      UserPaymentUsecase userPaymentUsecase) {
    instance.userPaymentUsecase = userPaymentUsecase;
  }
}
