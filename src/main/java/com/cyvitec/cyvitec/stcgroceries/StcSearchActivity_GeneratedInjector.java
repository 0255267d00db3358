/*
 * Declares the single method that supplies a StcSearchActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.stcgroceries;

public interface StcSearchActivity_GeneratedInjector {
  void injectStcSearchActivity(StcSearchActivity stcSearchActivity);
}
