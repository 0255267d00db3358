/*
 * Lets a Dagger component fill a BLERegistrationFragment's fields through one method.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

public interface BLERegistrationFragment_GeneratedInjector {
  void injectBLERegistrationFragment(BLERegistrationFragment bleRegistrationFragment);
}
