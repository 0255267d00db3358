/*
 * Hands the StcSeeAllCohortModel key string to Dagger by calling KeyModule.provide and rejecting a
 * null result through checkNotNullFromProvides. The factory has no state, so all callers share one
 * instance.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StcSeeAllCohortModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StcSeeAllCohortModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StcSeeAllCohortModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final StcSeeAllCohortModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StcSeeAllCohortModel_HiltModules_KeyModule_ProvideFactory();
  }
}
