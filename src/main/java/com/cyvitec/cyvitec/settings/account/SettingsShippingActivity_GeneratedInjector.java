/*
 * Declares one method that takes a SettingsShippingActivity for injection.
 */
package com.cyvitec.cyvitec.settings.account;

public interface SettingsShippingActivity_GeneratedInjector {
  void injectSettingsShippingActivity(SettingsShippingActivity settingsShippingActivity);
}
