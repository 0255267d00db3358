/*
 * Registers MealWithExtrasViewModel with Hilt's view-model map through two Dagger modules.
 * BindsModule puts the view model into the map keyed by its fully qualified class name, and
 * KeyModule adds that same name to the key set, so both strings must change together.
 */
package com.cyvitec.cyvitec.order.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MealWithExtrasViewModel_HiltModules {
  private MealWithExtrasViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.order.menu.MealWithExtrasViewModel")
    public abstract ViewModel binds(MealWithExtrasViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.order.menu.MealWithExtrasViewModel";
    }
  }
}
