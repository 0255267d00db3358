/*
 * Builds MarketplaceUseCase objects from a single MappConfigUseCase provider. get reads the
 * provider once per call and passes the value through newInstance to the constructor, so each call
 * yields a new instance.
 */
package com.cyvitec.cyvitec.order.home;

import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceUseCase_Factory implements Factory<MarketplaceUseCase> {
  private final Provider<MappConfigUseCase> mapConfigUseCaseProvider;

  public MarketplaceUseCase_Factory(Provider<MappConfigUseCase> mapConfigUseCaseProvider) {
    this.mapConfigUseCaseProvider = mapConfigUseCaseProvider;
  }

  @Override
  public MarketplaceUseCase get() {
    return newInstance(mapConfigUseCaseProvider.get());
  }

  /**
   * Wraps the provider without reading it.
   */
  public static MarketplaceUseCase_Factory create(
      Provider<MappConfigUseCase> mapConfigUseCaseProvider) {
    return new MarketplaceUseCase_Factory(mapConfigUseCaseProvider);
  }

  /**
   * Builds directly for callers that already hold a MappConfigUseCase.
   */
  public static MarketplaceUseCase newInstance(MappConfigUseCase mapConfigUseCase) {
    return new MarketplaceUseCase(mapConfigUseCase);
  }
}
