/*
 * Registers CookingTabViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule adds the instance to a ViewModel map under its class name, and KeyModule contributes
 * that same name to a key set.
 */
package com.cyvitec.cyvitec.recipes.assist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CookingTabViewModel_HiltModules {
  private CookingTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must stay identical to the string KeyModule returns so both multibindings
     * refer to one entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.recipes.assist.CookingTabViewModel")
    public abstract ViewModel binds(CookingTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.recipes.assist.CookingTabViewModel";
    }
  }
}
