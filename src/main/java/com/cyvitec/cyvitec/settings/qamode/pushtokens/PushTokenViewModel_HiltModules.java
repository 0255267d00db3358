/*
 * Registers PushTokenViewModel for Hilt. BindsModule binds the class as a ViewModel into a map
 * keyed by its fully qualified name. KeyModule contributes that same name to the view model key
 * set.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PushTokenViewModel_HiltModules {
  private PushTokenViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenViewModel")
    public abstract ViewModel binds(PushTokenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static String provide() {
      // Must stay in step with the StringKey on BindsModule.binds.
      return "com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenViewModel";
    }
  }
}
