/*
 * Declares the one method Hilt calls to inject a QAModeActivity's members.
 */
package com.cyvitec.cyvitec.settings.qamode;

public interface QAModeActivity_GeneratedInjector {
  void injectQAModeActivity(QAModeActivity qaModeActivity);
}
