/*
 * Registers FilterListViewModel with Hilt. BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.cyvitec.cyvitec.order.filter.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterListViewModel_HiltModules {
  /**
   * The private constructor stops instances of the holder; only the nested modules are used.
   */
  private FilterListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.order.filter.list.FilterListViewModel")
    public abstract ViewModel binds(FilterListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the map key above.
      return "com.cyvitec.cyvitec.order.filter.list.FilterListViewModel";
    }
  }
}
