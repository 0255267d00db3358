/*
 * Declares the single entry point a component implements to inject a RecipeListActivity.
 */
package com.cyvitec.cyvitec.recipes.user;

public interface RecipeListActivity_GeneratedInjector {
  void injectRecipeListActivity(RecipeListActivity recipeListActivity);
}
