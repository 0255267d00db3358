/*
 * Wraps KeyModule.provide() as a Dagger Factory of the key string. The factory holds no state, so
 * create() returns one shared instance kept in a nested holder class, which the JVM initialises on
 * first access.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GlobalPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; otherwise it returns the
    // string unchanged.
    return Preconditions.checkNotNullFromProvides(GlobalPlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GlobalPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
