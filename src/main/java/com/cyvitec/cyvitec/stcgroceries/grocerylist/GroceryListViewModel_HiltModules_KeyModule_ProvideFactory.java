/*
 * Exposes GroceryListViewModel's key string from KeyModule as a Dagger Factory. It uses one
 * stateless instance held lazily by InstanceHolder.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroceryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroceryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, so consumers never receive a null key.
    return Preconditions.checkNotNullFromProvides(GroceryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create first reads it, relying on Java's
   * one-time class initialization.
   */
  private static final class InstanceHolder {
    private static final GroceryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroceryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
