/*
 * Registers GlobalPlanViewModel for Hilt's view-model lookup through two Dagger modules keyed by
 * the same fully qualified class-name string. KeyModule contributes that string to the key set,
 * and BindsModule binds the view model into the ViewModel map under it. Both strings must stay
 * identical for the lookup to find this view model.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GlobalPlanViewModel_HiltModules {
  private GlobalPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.settings.subscription.compose.plan.GlobalPlanViewModel")
    public abstract ViewModel binds(GlobalPlanViewModel vm);
  }
}
