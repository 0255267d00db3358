/*
 * Makes WeekOverWeekSubscriptionViewModel discoverable to Hilt's view-model lookup. KeyModule adds
 * the class's fully qualified name to the key set, and BindsModule uses @Binds to map that same
 * string to the view model as a ViewModel.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeekOverWeekSubscriptionViewModel_HiltModules {
  private WeekOverWeekSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds character for character, or the key-set
      // entry and the map entry no longer line up.
      return "com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekSubscriptionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek.WeekOverWeekSubscriptionViewModel")
    public abstract ViewModel binds(WeekOverWeekSubscriptionViewModel vm);
  }
}
