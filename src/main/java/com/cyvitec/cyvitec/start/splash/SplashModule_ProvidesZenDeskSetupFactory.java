/*
 * Supplies a ZenDeskSetup by fetching a Context from its provider and passing it to
 * SplashModule.providesZenDeskSetup.
 */
package com.cyvitec.cyvitec.start.splash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesZenDeskSetupFactory implements Factory<ZenDeskSetup> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  public SplashModule_ProvidesZenDeskSetupFactory(SplashModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZenDeskSetup get() {
    // Each get asks the Context provider again and calls the module method again; this factory
    // keeps no instance between calls.
    return providesZenDeskSetup(module, contextProvider.get());
  }

  public static SplashModule_ProvidesZenDeskSetupFactory create(SplashModule module,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvidesZenDeskSetupFactory(module, contextProvider);
  }

  public static ZenDeskSetup providesZenDeskSetup(SplashModule instance, Context context) {
    // Fails with an exception if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesZenDeskSetup(context));
  }
}
