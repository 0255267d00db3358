/*
 * Supplies the TutorialViewModel key string as a factory. get and provide both return
 * KeyModule.provide's value after a non-null check that throws on null. create always returns the
 * one shared instance from InstanceHolder, which the JVM initializes on first access.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TutorialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
