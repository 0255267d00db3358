/*
 * Exposes the PushTokenViewModel key string through a Factory with no state. Its one instance is
 * created lazily inside InstanceHolder and shared by every create call.
 */
package com.cyvitec.cyvitec.settings.qamode.pushtokens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the module's constant through a null check, so a null return would throw instead of
    // entering the key set.
    return Preconditions.checkNotNullFromProvides(PushTokenViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded only on the first create call, so the JVM builds INSTANCE lazily and exactly once.
  private static final class InstanceHolder {
    private static final PushTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
