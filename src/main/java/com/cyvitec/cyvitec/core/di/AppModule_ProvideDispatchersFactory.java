/*
 * Dagger factory for CyvitecDispatchers that delegates to AppModule.provideDispatchers, served
 * through one shared factory instance.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.core.coroutines.CyvitecDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatchersFactory implements Factory<CyvitecDispatchers> {
  @Override
  public CyvitecDispatchers get() {
    return provideDispatchers();
  }

  public static AppModule_ProvideDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CyvitecDispatchers provideDispatchers() {
    // The module method takes no inputs, and a null return throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatchers());
  }

  /**
   * Holder class that creates the single factory on its first access.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatchersFactory INSTANCE = new AppModule_ProvideDispatchersFactory();
  }
}
