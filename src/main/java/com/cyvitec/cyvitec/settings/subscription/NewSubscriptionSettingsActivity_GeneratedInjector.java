/*
 * Declares the single method that fills a NewSubscriptionSettingsActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface NewSubscriptionSettingsActivity_GeneratedInjector {
  void injectNewSubscriptionSettingsActivity(
      NewSubscriptionSettingsActivity newSubscriptionSettingsActivity);
}
