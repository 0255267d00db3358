/*
 * Method a component exposes to inject dependencies into an AssistDetailActivity.
 */
package com.cyvitec.cyvitec.recipes.assist;

public interface AssistDetailActivity_GeneratedInjector {
  void injectAssistDetailActivity(AssistDetailActivity assistDetailActivity);
}
