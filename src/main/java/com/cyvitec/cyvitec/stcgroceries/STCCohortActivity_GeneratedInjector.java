/*
 * Declares the single method that supplies an STCCohortActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.stcgroceries;

public interface STCCohortActivity_GeneratedInjector {
  void injectSTCCohortActivity(STCCohortActivity sTCCohortActivity);
}
