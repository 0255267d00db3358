/*
 * Declares one method that takes a SettingsAccountActivity for injection.
 */
package com.cyvitec.cyvitec.settings.account;

public interface SettingsAccountActivity_GeneratedInjector {
  void injectSettingsAccountActivity(SettingsAccountActivity settingsAccountActivity);
}
