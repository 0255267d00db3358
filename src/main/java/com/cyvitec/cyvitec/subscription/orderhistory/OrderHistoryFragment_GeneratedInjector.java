/*
 * Declares the hook that injects fields into an OrderHistoryFragment.
 */
package com.cyvitec.cyvitec.subscription.orderhistory;

public interface OrderHistoryFragment_GeneratedInjector {
  void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
