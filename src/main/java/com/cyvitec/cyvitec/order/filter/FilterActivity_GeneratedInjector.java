/*
 * Declares the method that injects dependencies into a FilterActivity instance.
 */
package com.cyvitec.cyvitec.order.filter;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity unused);
}
