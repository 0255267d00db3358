/*
 * Registers NotificationsSettingsViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the instance into a map of ViewModel keyed by the class's fully qualified name. KeyModule
 * adds that same name to the view model key set.
 */
package com.cyvitec.cyvitec.settings.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsSettingsViewModel_HiltModules {
  private NotificationsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.settings.notifications.NotificationsSettingsViewModel")
    public abstract ViewModel binds(NotificationsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("deprecation")
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.cyvitec.cyvitec.settings.notifications.NotificationsSettingsViewModel";
    }
  }
}
