/*
 * Entry point a Dagger component implements to inject a SettingsFragment's fields.
 */
package com.cyvitec.cyvitec.settings;

@SuppressWarnings("unused")
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
