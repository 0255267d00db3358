/*
 * Lets a Dagger component fill a SetupCompleteActivity's fields through one method.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

public interface SetupCompleteActivity_GeneratedInjector {
  void injectSetupCompleteActivity(SetupCompleteActivity setupCompleteActivity);
}
