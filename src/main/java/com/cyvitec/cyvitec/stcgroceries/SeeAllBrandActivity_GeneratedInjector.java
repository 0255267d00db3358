/*
 * Declares the single method that supplies a SeeAllBrandActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.stcgroceries;

public interface SeeAllBrandActivity_GeneratedInjector {
  void injectSeeAllBrandActivity(SeeAllBrandActivity seeAllBrandActivity);
}
