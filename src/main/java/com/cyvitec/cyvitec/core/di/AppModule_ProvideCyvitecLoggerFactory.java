/*
 * Dagger factory for CyvitecLogger that calls the no-argument AppModule.provideCyvitecLogger,
 * served through one shared factory instance.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.core.CyvitecLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCyvitecLoggerFactory implements Factory<CyvitecLogger> {
  @Override
  public CyvitecLogger get() {
    return provideCyvitecLogger();
  }

  public static AppModule_ProvideCyvitecLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CyvitecLogger provideCyvitecLogger() {
    // A null logger from the module triggers an exception here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCyvitecLogger());
  }

  /**
   * The shared factory is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCyvitecLoggerFactory INSTANCE = new AppModule_ProvideCyvitecLoggerFactory();
  }
}
