/*
 * Dagger factory for BuildConfigProvider that calls AppModule.providesBuildConfigProvider, served
 * through one lazily created shared factory instance.
 */
package com.cyvitec.cyvitec.core.di;

import com.cyvitec.cyvitec.core.utils.BuildConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBuildConfigProviderFactory implements Factory<BuildConfigProvider> {
  @Override
  public BuildConfigProvider get() {
    return providesBuildConfigProvider();
  }

  public static AppModule_ProvidesBuildConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigProvider providesBuildConfigProvider() {
    // No dependencies are needed, and a null result makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesBuildConfigProvider());
  }

  /**
   * The holder class keeps INSTANCE unbuilt until create() reads it.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesBuildConfigProviderFactory INSTANCE = new AppModule_ProvidesBuildConfigProviderFactory();
  }
}
