/*
 * Supplies the FilterListViewModel key string through one shared factory instance, and checks that
 * KeyModule.provide returns a non-null value.
 */
package com.cyvitec.cyvitec.order.filter.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(FilterListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final FilterListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
