/*
 * Turns WeekOverWeekSubscriptionViewModel_HiltModules.KeyModule.provide() into a stateless Dagger
 * Factory of the key string, with create() always returning one shared holder instance.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeekOverWeekSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeekOverWeekSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; otherwise returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(WeekOverWeekSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeekOverWeekSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeekOverWeekSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
