/*
 * Method a component exposes to inject dependencies into an AssistListActivity.
 */
package com.cyvitec.cyvitec.recipes.assist;

public interface AssistListActivity_GeneratedInjector {
  void injectAssistListActivity(AssistListActivity assistListActivity);
}
