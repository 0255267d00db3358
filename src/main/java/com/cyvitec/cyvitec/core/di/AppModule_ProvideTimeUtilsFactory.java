/*
 * Dagger factory for TimeUtil that calls AppModule.provideTimeUtils, served through one shared
 * factory instance.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.core.utils.TimeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeUtilsFactory implements Factory<TimeUtil> {
  @Override
  public TimeUtil get() {
    return provideTimeUtils();
  }

  public static AppModule_ProvideTimeUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeUtil provideTimeUtils() {
    // The module method needs no inputs, and a null TimeUtil throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTimeUtils());
  }

  /**
   * Holder defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideTimeUtilsFactory INSTANCE = new AppModule_ProvideTimeUtilsFactory();
  }
}
