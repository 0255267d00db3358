/*
 * Lets a Dagger component fill a BlinkupActivity's fields through one method.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

public interface BlinkupActivity_GeneratedInjector {
  void injectBlinkupActivity(BlinkupActivity blinkupActivity);
}
