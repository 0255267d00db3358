/*
 * Declares the hook that injects fields into an OrderHistoryActivity.
 */
package com.cyvitec.cyvitec.subscription.orderhistory;

public interface OrderHistoryActivity_GeneratedInjector {
  void injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity);
}
