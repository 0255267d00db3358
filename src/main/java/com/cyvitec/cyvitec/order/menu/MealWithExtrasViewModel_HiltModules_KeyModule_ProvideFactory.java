/*
 * Supplies the KeyModule view-model key string to Dagger. create() returns one shared instance
 * held in a nested holder class. get() and provide() both return the string from
 * KeyModule.provide() after a check that rejects null.
 */
package com.cyvitec.cyvitec.order.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MealWithExtrasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MealWithExtrasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MealWithExtrasViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MealWithExtrasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealWithExtrasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
