/*
 * Supplies WebSignupVM's key string through a Factory whose get() delegates to the static
 * provide().
 */
package com.cyvitec.cyvitec.settings.subscription.web;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSignupVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebSignupVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so a caller never receives a null key.
    return Preconditions.checkNotNullFromProvides(WebSignupVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final WebSignupVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebSignupVM_HiltModules_KeyModule_ProvideFactory();
  }
}
