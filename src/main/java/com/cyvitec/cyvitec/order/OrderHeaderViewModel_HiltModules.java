package com.cyvitec.cyvitec.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHeaderViewModel_HiltModules {
  private OrderHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyvitec.cyvitec.order.OrderHeaderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyvitec.cyvitec.order.OrderHeaderViewModel")
    public abstract ViewModel binds(OrderHeaderViewModel vm);
  }
}
