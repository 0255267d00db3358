/*
 * Declares the injection entry point that fills an OrderActivity's dependencies.
 */
package com.cyvitec.cyvitec.order;

public interface OrderActivity_GeneratedInjector {
  void injectOrderActivity(OrderActivity orderActivity);
}
