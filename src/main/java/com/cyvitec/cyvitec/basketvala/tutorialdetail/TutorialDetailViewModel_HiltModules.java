/*
 * Registers TutorialDetailViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of keys.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialDetailViewModel_HiltModules {
  /**
   * A private constructor means the outer class only groups the two modules and is never
   * instantiated.
   */
  private TutorialDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the value KeyModule.provide returns, so the map entry and the
     * key-set entry name the same class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailViewModel")
    public abstract ViewModel binds(TutorialDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.basketvala.tutorialdetail.TutorialDetailViewModel";
    }
  }
}
