/*
 * Declares the single method that fills a SubscriptionPolicyListActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionPolicyListActivity_GeneratedInjector {
  void injectSubscriptionPolicyListActivity(
      SubscriptionPolicyListActivity subscriptionPolicyListActivity);
}
