/*
 * Declares the one method through which an OrderFragment receives its injected members.
 */
package com.cyvitec.cyvitec.order;

public interface OrderFragment_GeneratedInjector {
  void injectOrderFragment(OrderFragment orderFragment);
}
