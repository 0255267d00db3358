/*
 * Registers GroceryListViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule places the view model into a string-keyed ViewModel map, and KeyModule contributes
 * the same key to the key set.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroceryListViewModel_HiltModules {
  private GroceryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string matches the value KeyModule.provide returns, and both are this view model's
     * fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.stcgroceries.grocerylist.GroceryListViewModel")
    public abstract ViewModel binds(GroceryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.stcgroceries.grocerylist.GroceryListViewModel";
    }
  }
}
