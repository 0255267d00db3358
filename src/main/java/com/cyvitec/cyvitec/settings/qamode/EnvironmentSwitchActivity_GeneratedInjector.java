/*
 * Declares the one method Hilt calls to inject an EnvironmentSwitchActivity's fields.
 */
package com.cyvitec.cyvitec.settings.qamode;

public interface EnvironmentSwitchActivity_GeneratedInjector {
  void injectEnvironmentSwitchActivity(EnvironmentSwitchActivity environmentSwitchActivity);
}
