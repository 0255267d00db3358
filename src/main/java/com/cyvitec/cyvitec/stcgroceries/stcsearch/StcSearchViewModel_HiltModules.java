/*
 * Puts StcSearchViewModel into Hilt's view model lookup through two modules. BindsModule maps the
 * fully qualified class name to the view model as a ViewModel, and KeyModule contributes the same
 * name to the key set. The two literals are written identically, so the key names the bound entry.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StcSearchViewModel_HiltModules {
  /**
   * Holds only the nested modules, and the private constructor blocks instantiation.
   */
  private StcSearchViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey(
        "com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchViewModel"
    )
    public abstract ViewModel binds(StcSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvitec.cyvitec.stcgroceries.stcsearch.StcSearchViewModel";
    }
  }
}
