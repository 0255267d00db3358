/*
 * Declares the single entry point a component implements to inject a TypeSearchActivity.
 */
package com.cyvitec.cyvitec.recipes.search;

public interface TypeSearchActivity_GeneratedInjector {
  void injectTypeSearchActivity(TypeSearchActivity typeSearchActivity);
}
