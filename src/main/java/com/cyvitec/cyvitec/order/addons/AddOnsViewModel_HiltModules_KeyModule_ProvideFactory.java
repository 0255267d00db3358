/*
 * Exposes KeyModule.provide() as a Factory of String. create() hands out one shared instance, and
 * both get() and the static provide() return the add-ons view-model key after a non-null check.
 */
package com.cyvitec.cyvitec.order.addons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOnsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddOnsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddOnsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, and class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final AddOnsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOnsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
