/*
 * Declares one method that injects dependencies into an existing WebSignupActivity.
 */
package com.cyvitec.cyvitec.settings.subscription.web;

public interface WebSignupActivity_GeneratedInjector {
  void injectWebSignupActivity(WebSignupActivity unsafeClient);
}
