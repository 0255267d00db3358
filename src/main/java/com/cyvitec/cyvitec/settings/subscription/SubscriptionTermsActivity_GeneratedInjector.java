/*
 * Declares one void method that takes a SubscriptionTermsActivity to inject.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionTermsActivity_GeneratedInjector {
  void injectSubscriptionTermsActivity(SubscriptionTermsActivity subscriptionTermsActivity);
}
