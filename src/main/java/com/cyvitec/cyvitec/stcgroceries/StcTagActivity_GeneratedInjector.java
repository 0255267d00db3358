/*
 * Declares the single method that supplies a StcTagActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.stcgroceries;

public interface StcTagActivity_GeneratedInjector {
  void injectStcTagActivity(StcTagActivity stcTagActivity);
}
