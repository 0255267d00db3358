/*
 * Declares the single method that fills a SubscriptionApplyPromoActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionApplyPromoActivity_GeneratedInjector {
  void injectSubscriptionApplyPromoActivity(
      SubscriptionApplyPromoActivity subscriptionApplyPromoActivity);
}
