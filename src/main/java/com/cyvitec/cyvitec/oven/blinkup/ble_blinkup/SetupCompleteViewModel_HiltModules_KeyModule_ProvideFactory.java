/*
 * Serves KeyModule's view-model key string as a Dagger Factory and checks that the value it
 * returns is not null.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetupCompleteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance, created when create() is first called. The factory has no state, so
   * a single copy serves every caller.
   */
  private static final class InstanceHolder {
    private static final SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
