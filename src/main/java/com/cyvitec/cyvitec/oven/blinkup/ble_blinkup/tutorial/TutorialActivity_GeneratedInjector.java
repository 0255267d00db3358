/*
 * Declares the single method through which a component injects the members of a TutorialActivity.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial;

public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
