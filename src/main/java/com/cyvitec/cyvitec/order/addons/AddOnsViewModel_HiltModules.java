/*
 * Registers AddOnsViewModel for Hilt's view-model lookup. BindsModule maps it into the ViewModel
 * map under its fully qualified class name, and KeyModule contributes the same name to the key
 * set.
 */
package com.cyvitec.cyvitec.order.addons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddOnsViewModel_HiltModules {
  private AddOnsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.order.addons.AddOnsViewModel")
    public abstract ViewModel binds(AddOnsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the @StringKey on binds(), because
      // AddOnsViewModel_HiltModules_KeyModule_ProvideFactory also returns this value.
      return "com.cyvitec.cyvitec.order.addons.AddOnsViewModel";
    }
  }
}
