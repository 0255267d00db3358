/*
 * Declares the single entry point a component implements to inject an OvenRecipeListActivity.
 */
package com.cyvitec.cyvitec.recipes.user;

public interface OvenRecipeListActivity_GeneratedInjector {
  void injectOvenRecipeListActivity(OvenRecipeListActivity ovenRecipeListActivity);
}
