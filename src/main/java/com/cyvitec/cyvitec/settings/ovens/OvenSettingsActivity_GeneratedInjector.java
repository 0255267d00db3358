/*
 * Declares the one method Hilt calls to inject an OvenSettingsActivity's fields.
 */
package com.cyvitec.cyvitec.settings.ovens;

public interface OvenSettingsActivity_GeneratedInjector {
  void injectOvenSettingsActivity(OvenSettingsActivity ovenSettingsActivity);
}
