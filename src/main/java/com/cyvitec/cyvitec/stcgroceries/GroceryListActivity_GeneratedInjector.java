/*
 * Declares the single method that supplies a GroceryListActivity with its injected dependencies.
 */
package com.cyvitec.cyvitec.stcgroceries;

public interface GroceryListActivity_GeneratedInjector {
  void injectGroceryListActivity(GroceryListActivity groceryListActivity);
}
