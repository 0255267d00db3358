/*
 * Declares the single method that injects a StcTutorialActivity's members.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial;

public interface StcTutorialActivity_GeneratedInjector {
  void injectStcTutorialActivity(StcTutorialActivity stcTutorialActivity);
}
