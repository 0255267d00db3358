/*
 * Exposes KeyModule.provide as a Dagger factory that yields the view model's key string. A single
 * instance is shared through the holder class, which Java initialises when create first reads it.
 * Both get and provide pass the module's value through checkNotNullFromProvides, which throws if
 * the value is null.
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
public final class MarketplaceFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketplaceFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketplaceFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketplaceFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
