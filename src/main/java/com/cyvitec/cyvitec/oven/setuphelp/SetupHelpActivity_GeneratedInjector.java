/*
 * Method a component exposes to inject dependencies into a SetupHelpActivity.
 */
package com.cyvitec.cyvitec.oven.setuphelp;

public interface SetupHelpActivity_GeneratedInjector {
  void injectSetupHelpActivity(SetupHelpActivity setupHelpActivity);
}
