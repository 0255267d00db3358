/*
 * Supplies a WorkHelper by fetching a WorkManager from its provider and handing it to
 * SplashModule.providesWorkHelper.
 */
package com.cyvitec.cyvitec.start.splash;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidesWorkHelperFactory implements Factory<WorkHelper> {
  private final SplashModule module;

  private final Provider<WorkManager> workManagerProvider;

  public SplashModule_ProvidesWorkHelperFactory(SplashModule module,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkHelper get() {
    // The WorkManager is fetched anew on each get, so repeated calls invoke the module method
    // again rather than reusing a WorkHelper.
    return providesWorkHelper(module, workManagerProvider.get());
  }

  public static SplashModule_ProvidesWorkHelperFactory create(SplashModule module,
      Provider<WorkManager> workManagerProvider) {
    return new SplashModule_ProvidesWorkHelperFactory(module, workManagerProvider);
  }

  public static WorkHelper providesWorkHelper(SplashModule instance, WorkManager workManager) {
    // A null return from the module method is turned into an exception here instead of being
    // handed on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkHelper(workManager));
  }
}
