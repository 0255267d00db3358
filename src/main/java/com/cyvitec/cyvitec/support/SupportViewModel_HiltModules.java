/*
 * Registers SupportViewModel with Hilt's view model map through two modules. KeyModule adds the
 * class-name string to the key set. BindsModule maps that same string to the view model as a
 * ViewModel. The two strings must match exactly, or the lookup will not connect the key to the
 * binding.
 */
package com.cyvitec.cyvitec.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.support.SupportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.support.SupportViewModel")
    public abstract ViewModel binds(SupportViewModel vm);
  }
}
