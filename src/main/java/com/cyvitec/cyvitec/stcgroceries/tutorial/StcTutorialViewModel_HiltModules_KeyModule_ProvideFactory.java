/*
 * Gives Dagger the StcTutorialViewModel key string by delegating to KeyModule.provide, and
 * checkNotNullFromProvides rejects a null result. The factory keeps no state, so create always
 * returns one shared instance.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StcTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StcTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StcTutorialViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create first runs, relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final StcTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StcTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
