/*
 * Wraps KeyModule.provide as a Factory<String>. It hands out one shared instance and rejects a
 * null key through Preconditions.
 */
package com.cyvitec.cyvitec.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized the first time it is used, so every call returns the same
    // factory object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key cannot reach the set.
    return Preconditions.checkNotNullFromProvides(OrderHeaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
