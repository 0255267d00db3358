/*
 * Registers SetupCompleteViewModel for Hilt's view-model lookup. BindsModule puts it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetupCompleteViewModel_HiltModules {
  private SetupCompleteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.SetupCompleteViewModel")
    public abstract ViewModel binds(SetupCompleteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match BindsModule's @StringKey exactly, so that the key set and the map refer to the
      // same entry.
      return "com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.SetupCompleteViewModel";
    }
  }
}
