/*
 * Supplies the NotificationsSettingsViewModel key string as a Dagger Factory. The factory has no
 * state, so create always hands out one shared instance held in InstanceHolder.
 */
package com.cyvitec.cyvitec.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; since that method returns
    // a constant literal, this call passes the string through.
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded only when create first reads INSTANCE, so the JVM's class
  // initialization builds the singleton lazily and only once.
  private static final class InstanceHolder {
    private static final NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
