/*
 * Registers SetupHelpViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the instance into a ViewModel map keyed by its class name, and KeyModule adds
 * that name to a key set.
 */
package com.cyvitec.cyvitec.oven.setuphelp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetupHelpViewModel_HiltModules {
  private SetupHelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must stay equal to the string KeyModule.provide returns so both
     * multibindings name the same entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.oven.setuphelp.SetupHelpViewModel")
    public abstract ViewModel binds(SetupHelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.oven.setuphelp.SetupHelpViewModel";
    }
  }
}
