/*
 * Registers MenuFeedbackViewModel with Hilt. BindsModule binds the view model into the Hilt
 * view-model map under its fully qualified class name, and KeyModule contributes the same name to
 * the key set. Renaming or moving the class requires both strings to change together.
 */
package com.cyvitec.cyvitec.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuFeedbackViewModel_HiltModules {
  private MenuFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.order.MenuFeedbackViewModel")
    public abstract ViewModel binds(MenuFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.order.MenuFeedbackViewModel";
    }
  }
}
