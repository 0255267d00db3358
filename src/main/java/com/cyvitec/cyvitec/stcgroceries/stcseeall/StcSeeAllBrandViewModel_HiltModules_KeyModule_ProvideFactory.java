/*
 * Supplies the StcSeeAllBrandViewModel key string to Dagger by forwarding to KeyModule.provide and
 * checking the result with checkNotNullFromProvides so a null value fails at once. The factory is
 * stateless, so a single shared instance is reused.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StcSeeAllBrandViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StcSeeAllBrandViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StcSeeAllBrandViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily when create first loads this holder class, and JVM class
   * initialization guarantees it is created only once.
   */
  private static final class InstanceHolder {
    private static final StcSeeAllBrandViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StcSeeAllBrandViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
