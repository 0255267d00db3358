/*
 * Entry point a Dagger component implements to inject a StripeCardInfoActivity's fields.
 */
package com.cyvitec.cyvitec.settings;

@SuppressWarnings("unused")
public interface StripeCardInfoActivity_GeneratedInjector {
  void injectStripeCardInfoActivity(StripeCardInfoActivity stripeCardInfoActivity);
}
