/*
 * Declares one method that fills the members of an OvenActivity instance.
 */
package com.cyvitec.cyvitec.oven;

public interface OvenActivity_GeneratedInjector {
  void injectOvenActivity(OvenActivity ovenActivity);
}
