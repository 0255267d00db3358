/*
 * Builds CyvitecPreferences by resolving a SharedPreferences and a TimeUtil and passing both to
 * AppModule.provideCyvitecPreferences. get() fetches the two dependencies on every call. The
 * static method is also callable directly with ready instances.
 */
package com.cyvitec.cyvitec.core.di;

import android.content.SharedPreferences;

import com.cyvitec.cyvitec.core.utils.TimeUtil;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CyvitecPreferences built from SharedPreferences and TimeUtil.
 */
public final class AppModule_ProvideCyvitecPreferencesFactory implements Factory<CyvitecPreferences> {
  /**
   * Source of the SharedPreferences store passed to the module on each get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Source of the TimeUtil passed alongside the store.
   */
  private final Provider<TimeUtil> timeUtilProvider;

  public AppModule_ProvideCyvitecPreferencesFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimeUtil> timeUtilProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public CyvitecPreferences get() {
    // SharedPreferences is resolved before TimeUtil, matching the parameter order of the static
    // method.
    return provideCyvitecPreferences(sharedPreferencesProvider.get(), timeUtilProvider.get());
  }

  public static AppModule_ProvideCyvitecPreferencesFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TimeUtil> timeUtilProvider) {
    return new AppModule_ProvideCyvitecPreferencesFactory(sharedPreferencesProvider, timeUtilProvider);
  }

  public static CyvitecPreferences provideCyvitecPreferences(SharedPreferences sharedPreferences,
      TimeUtil timeUtil) {
    // A null result from the module throws through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCyvitecPreferences(sharedPreferences, timeUtil));
  }
}
