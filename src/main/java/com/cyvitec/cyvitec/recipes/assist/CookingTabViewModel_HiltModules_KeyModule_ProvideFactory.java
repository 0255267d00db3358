/*
 * Serves KeyModule's class-name string as a Dagger Factory, sharing a single factory instance held
 * in a nested holder class.
 */
package com.cyvitec.cyvitec.recipes.assist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookingTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CookingTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CookingTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on the first create() call, so the single instance is built lazily
   * by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final CookingTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookingTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
