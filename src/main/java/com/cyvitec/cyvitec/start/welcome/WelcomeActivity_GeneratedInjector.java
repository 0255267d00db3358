/*
 * Declares the single method that supplies a WelcomeActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.start.welcome;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
