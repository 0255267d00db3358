/*
 * Fills the cyvitecPreferences and ovenStarter fields of an OvenCleanActivity from two providers
 * kept since construction. injectMembers takes one value from each provider and hands it to the
 * matching public static setter. Callers holding ready values can call those setters directly. The
 * setters write the fields themselves, so the fields must not be private.
 */
package com.cyvitec.cyvitec.settings.ovens;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OvenCleanActivity_MembersInjector implements MembersInjector<OvenCleanActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  public OvenCleanActivity_MembersInjector(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OvenStarter> ovenStarterProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.ovenStarterProvider = ovenStarterProvider;
  }

  public static MembersInjector<OvenCleanActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<OvenStarter> ovenStarterProvider) {
    return new OvenCleanActivity_MembersInjector(cyvitecPreferencesProvider, ovenStarterProvider);
  }

  @Override
  public void injectMembers(OvenCleanActivity instance) {
    // Preferences are assigned before the oven starter. Both providers are queried again on each
    // injection, so nothing is cached in this injector.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
  }

  public static void injectCyvitecPreferences(OvenCleanActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    // Plain assignment with no null check, so a null argument is stored as it is.
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectOvenStarter(OvenCleanActivity instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }
}
