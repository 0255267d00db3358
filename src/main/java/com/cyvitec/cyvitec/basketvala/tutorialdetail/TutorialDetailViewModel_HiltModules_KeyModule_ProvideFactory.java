/*
 * Dagger factory that hands out the TutorialDetailViewModel key string from KeyModule, served from
 * one shared factory instance.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(TutorialDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the shared factory
   * is built lazily.
   */
  private static final class InstanceHolder {
    private static final TutorialDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
