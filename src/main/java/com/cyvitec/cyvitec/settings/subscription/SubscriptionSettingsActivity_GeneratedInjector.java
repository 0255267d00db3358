/*
 * Declares the single method that fills a SubscriptionSettingsActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionSettingsActivity_GeneratedInjector {
  void injectSubscriptionSettingsActivity(
      SubscriptionSettingsActivity subscriptionSettingsActivity);
}
