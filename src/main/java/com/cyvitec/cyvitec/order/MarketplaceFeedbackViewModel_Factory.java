/*
 * Creates MarketplaceFeedbackViewModel objects from a MarketplaceFeedbackUseCase provider,
 * completing the chain from repository through use case to view model. get asks the provider for a
 * use case on each call and hands it to newInstance, which calls the view model constructor.
 * create is the static entry that wraps a provider.
 */
package com.cyvitec.cyvitec.order;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketplaceFeedbackViewModel_Factory implements Factory<MarketplaceFeedbackViewModel> {
  private final Provider<MarketplaceFeedbackUseCase> marketplaceFeedbackUseCaseProvider;

  public MarketplaceFeedbackViewModel_Factory(
      Provider<MarketplaceFeedbackUseCase> marketplaceFeedbackUseCaseProvider) {
    this.marketplaceFeedbackUseCaseProvider = marketplaceFeedbackUseCaseProvider;
  }

  @Override
  public MarketplaceFeedbackViewModel get() {
    return newInstance(marketplaceFeedbackUseCaseProvider.get());
  }

  public static MarketplaceFeedbackViewModel_Factory create(
      Provider<MarketplaceFeedbackUseCase> marketplaceFeedbackUseCaseProvider) {
    return new MarketplaceFeedbackViewModel_Factory(marketplaceFeedbackUseCaseProvider);
  }

  public static MarketplaceFeedbackViewModel newInstance(
      MarketplaceFeedbackUseCase marketplaceFeedbackUseCase) {
    return new MarketplaceFeedbackViewModel(marketplaceFeedbackUseCase);
  }
}
