/*
 * Declares one void method that takes a SubscriptionSubstitutionsActivity for injection.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface SubscriptionSubstitutionsActivity_GeneratedInjector {
  void injectSubscriptionSubstitutionsActivity(
      SubscriptionSubstitutionsActivity subscriptionSubstitutionsActivity);
}
