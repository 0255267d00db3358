/*
 * Declares the single method that fills a DeliveryMgmtActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.subscription;

public interface DeliveryMgmtActivity_GeneratedInjector {
  void injectDeliveryMgmtActivity(DeliveryMgmtActivity deliveryMgmtActivity);
}
