/*
 * Sets the appDatabase and cyvitecPreferences fields of an EnvironmentSwitchActivity.
 * injectMembers takes one value from each provider, the database first, and passes it to the
 * matching static setter, which writes the field directly. The setters are public, so callers
 * holding ready values can skip the providers.
 */
package com.cyvitec.cyvitec.settings.qamode;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.db.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentSwitchActivity_MembersInjector implements MembersInjector<EnvironmentSwitchActivity> {
  // Queried once per injectMembers call; the provider decides whether the same database object
  // comes back each time.
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public EnvironmentSwitchActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<EnvironmentSwitchActivity> create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new EnvironmentSwitchActivity_MembersInjector(appDatabaseProvider, cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(EnvironmentSwitchActivity instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  public static void injectAppDatabase(EnvironmentSwitchActivity instance, AppDatabase appDatabase) {
    // Plain assignment, so the activity's field must be visible within this package for this line
    // to compile.
    instance.appDatabase = appDatabase;
  }

  public static void injectCyvitecPreferences(EnvironmentSwitchActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
