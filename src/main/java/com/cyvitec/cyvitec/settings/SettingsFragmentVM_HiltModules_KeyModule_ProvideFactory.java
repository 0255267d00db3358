/*
 * Supplies the SettingsFragmentVM key string to Dagger through one shared factory instance. get()
 * and provide() both return KeyModule.provide() after a null check that rejects a null result with
 * an exception.
 */
package com.cyvitec.cyvitec.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragmentVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsFragmentVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsFragmentVM_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating INSTANCE until create() first touches it, and JVM class
  // initialization makes that creation happen once.
  private static final class InstanceHolder {
    private static final SettingsFragmentVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsFragmentVM_HiltModules_KeyModule_ProvideFactory();
  }
}
