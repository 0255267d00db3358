/*
 * Registers StcGroceriesViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule binds the view model into a string-keyed map of ViewModel, and KeyModule adds the
 * same key string to a key set.
 */
package com.cyvitec.cyvitec.stcgroceries;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StcGroceriesViewModel_HiltModules {
  private StcGroceriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are the same fully qualified
     * class name, so they refer to one view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.stcgroceries.StcGroceriesViewModel")
    public abstract ViewModel binds(StcGroceriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.stcgroceries.StcGroceriesViewModel";
    }
  }
}
