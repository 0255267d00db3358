/*
 * Declares the single entry point a component implements to inject a UserRecipeActivity.
 */
package com.cyvitec.cyvitec.recipes.user;

public interface UserRecipeActivity_GeneratedInjector {
  void injectUserRecipeActivity(UserRecipeActivity userRecipeActivity);
}
