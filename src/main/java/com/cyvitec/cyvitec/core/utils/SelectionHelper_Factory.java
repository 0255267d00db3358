/*
 * Supplies SelectionHelper instances to Dagger from a TermHelper provider and a CyvitecPreferences
 * provider. Each get call asks both providers at that moment and hands the values to newInstance,
 * which runs the SelectionHelper constructor. A new SelectionHelper results every time; whether
 * the two dependencies are shared depends on how the providers are scoped.
 */
package com.cyvitec.cyvitec.core.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionHelper_Factory implements Factory<SelectionHelper> {
  private final Provider<TermHelper> termHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public SelectionHelper_Factory(Provider<TermHelper> termHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.termHelperProvider = termHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  @Override
  public SelectionHelper get() {
    return newInstance(termHelperProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static SelectionHelper_Factory create(Provider<TermHelper> termHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new SelectionHelper_Factory(termHelperProvider, cyvitecPreferencesProvider);
  }

  public static SelectionHelper newInstance(TermHelper termHelper,
      CyvitecPreferences cyvitecPreferences) {
    return new SelectionHelper(termHelper, cyvitecPreferences);
  }
}
