/*
 * Declares the single method that fills a PaymentInfoActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface PaymentInfoActivity_GeneratedInjector {
  void injectPaymentInfoActivity(PaymentInfoActivity paymentInfoActivity);
}
