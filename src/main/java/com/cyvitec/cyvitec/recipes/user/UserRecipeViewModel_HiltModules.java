/*
 * Registers UserRecipeViewModel with Hilt through two Dagger modules. BindsModule places the
 * injected view model into a map keyed by its class name, and KeyModule adds that same name to a
 * key set.
 */
package com.cyvitec.cyvitec.recipes.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserRecipeViewModel_HiltModules {
  private UserRecipeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.recipes.user.UserRecipeViewModel")
    public abstract ViewModel binds(UserRecipeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.recipes.user.UserRecipeViewModel";
    }
  }
}
