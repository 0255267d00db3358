/*
 * Supplies the view model key string from KeyModule.provide as a Factory, using one shared
 * instance.
 */
package com.cyvitec.cyvitec.oven;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OvenBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OvenBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class creates INSTANCE only on first access. JVM class initialisation
    // ensures this happens once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(OvenBannerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OvenBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OvenBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
