/*
 * Declares the single method that fills a SubscriptionConfirmPremiumActivity's injected
 * dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionConfirmPremiumActivity_GeneratedInjector {
  void injectSubscriptionConfirmPremiumActivity(
      SubscriptionConfirmPremiumActivity subscriptionConfirmPremiumActivity);
}
