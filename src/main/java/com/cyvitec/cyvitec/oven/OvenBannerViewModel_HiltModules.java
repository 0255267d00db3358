/*
 * Registers OvenBannerViewModel with Hilt's view model lookup under its full class name. KeyModule
 * adds that name to the key set, and BindsModule binds the view model into the ViewModel map under
 * the same string key, so both strings must stay identical.
 */
package com.cyvitec.cyvitec.oven;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OvenBannerViewModel_HiltModules {
  private OvenBannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.oven.OvenBannerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.oven.OvenBannerViewModel")
    public abstract ViewModel binds(OvenBannerViewModel vm);
  }
}
