/*
 * Fills the single cyvitecPreferences field of a CookingFragment by calling get() on the stored
 * Provider in injectMembers and assigning the result through a static setter.
 */
package com.cyvitec.cyvitec.recipes.assist;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookingFragment_MembersInjector implements MembersInjector<CookingFragment> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public CookingFragment_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  public static MembersInjector<CookingFragment> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new CookingFragment_MembersInjector(cyvitecPreferencesProvider);
  }

  @Override
  public void injectMembers(CookingFragment instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the fragment's field must not be private and
   * a second call overwrites the first value.
   */
  public static void injectCyvitecPreferences(CookingFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }
}
