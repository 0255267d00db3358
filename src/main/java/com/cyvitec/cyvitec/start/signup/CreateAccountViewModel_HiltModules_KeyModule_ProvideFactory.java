/*
 * Supplies CreateAccountViewModel's key string through a Factory whose get() delegates to the
 * static provide().
 */
package com.cyvitec.cyvitec.start.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always hands back the same shared instance instead of a new one.
   */
  public static CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so the key set never receives a null.
    return Preconditions.checkNotNullFromProvides(CreateAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the instance lazily, on the first access from create().
   */
  private static final class InstanceHolder {
    private static final CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
