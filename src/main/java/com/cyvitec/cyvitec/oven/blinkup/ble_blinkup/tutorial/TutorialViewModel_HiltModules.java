/*
 * Registers TutorialViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule puts the view model into the ViewModel map keyed by that string, and KeyModule adds
 * the same string to the key set. The two literals must stay identical so that the set entry names
 * the map entry.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialViewModel_HiltModules {
  private TutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialViewModel")
    public abstract ViewModel binds(TutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial.TutorialViewModel";
    }
  }
}
