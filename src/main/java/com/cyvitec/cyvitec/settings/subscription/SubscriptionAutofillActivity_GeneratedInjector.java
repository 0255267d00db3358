/*
 * Declares the single method that fills a SubscriptionAutofillActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionAutofillActivity_GeneratedInjector {
  void injectSubscriptionAutofillActivity(
      SubscriptionAutofillActivity subscriptionAutofillActivity);
}
