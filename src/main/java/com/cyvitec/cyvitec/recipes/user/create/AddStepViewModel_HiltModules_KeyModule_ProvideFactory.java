/*
 * Dagger factory for AddStepViewModel's Hilt key string. The holder class creates one shared
 * factory lazily, and every get or provide call runs KeyModule.provide again.
 */
package com.cyvitec.cyvitec.recipes.user.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key cannot
    // reach the set.
    return Preconditions.checkNotNullFromProvides(AddStepViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
