/*
 * Builds a NotificationsSettingsViewModel for Dagger. Each get call takes a CyvitecPreferences
 * from the stored provider and passes it to the view model's constructor through newInstance.
 */
package com.cyvitec.cyvitec.settings.notifications;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  private final Provider<CyvitecPreferences> prefsProvider;

  public NotificationsSettingsViewModel_Factory(Provider<CyvitecPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationsSettingsViewModel get() {
    // The provider is asked again on every call, and newInstance always uses new, so each get
    // returns a separate view model. Whether they share one preferences object depends on the
    // provider.
    return newInstance(prefsProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(
      Provider<CyvitecPreferences> prefsProvider) {
    return new NotificationsSettingsViewModel_Factory(prefsProvider);
  }

  // Callers that already hold a preferences object can use this directly and skip the provider;
  // the argument is not checked.
  public static NotificationsSettingsViewModel newInstance(CyvitecPreferences prefs) {
    return new NotificationsSettingsViewModel(prefs);
  }
}
