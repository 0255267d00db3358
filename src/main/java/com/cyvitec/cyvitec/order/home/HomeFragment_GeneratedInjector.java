/*
 * Declares the method that injects dependencies into a HomeFragment instance.
 */
package com.cyvitec.cyvitec.order.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment unused);
}
