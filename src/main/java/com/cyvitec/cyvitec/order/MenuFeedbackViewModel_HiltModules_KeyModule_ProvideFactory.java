/*
 * Wraps MenuFeedbackViewModel's KeyModule.provide in a Dagger factory that returns the key string.
 * create always returns the one instance held by InstanceHolder. get delegates to provide, which
 * passes the module's value through checkNotNullFromProvides, so a null result fails at once.
 */
package com.cyvitec.cyvitec.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MenuFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
