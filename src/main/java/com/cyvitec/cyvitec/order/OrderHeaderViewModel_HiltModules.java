/*
 * Registers OrderHeaderViewModel with Hilt's view model lookup. KeyModule adds the class name to a
 * key set, and BindsModule puts the view model into a ViewModel map under that same string. Both
 * strings must stay equal to the class's full name.
 */
package com.cyvitec.cyvitec.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHeaderViewModel_HiltModules {
  /**
   * The private constructor means this holder class is never instantiated. Its two modules are its
   * only content.
   */
  private OrderHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey in BindsModule, or the key and the binding no longer
      // line up.
      return "com.cyvitec.cyvitec.order.OrderHeaderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.order.OrderHeaderViewModel")
    public abstract ViewModel binds(OrderHeaderViewModel vm);
  }
}
