/*
 * Registers SettingsFragmentVM with Hilt's view-model lookup. BindsModule puts it into a map of
 * ViewModel keyed by its qualified class name, and KeyModule adds that same name to the key set.
 */
package com.cyvitec.cyvitec.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsFragmentVM_HiltModules {
  private SettingsFragmentVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.settings.SettingsFragmentVM")
    public abstract ViewModel binds(SettingsFragmentVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.settings.SettingsFragmentVM";
    }
  }
}
