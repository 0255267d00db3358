/*
 * Declares the one method Hilt calls to inject an OvenCleanActivity's fields.
 */
package com.cyvitec.cyvitec.settings.ovens;

public interface OvenCleanActivity_GeneratedInjector {
  void injectOvenCleanActivity(OvenCleanActivity ovenCleanActivity);
}
