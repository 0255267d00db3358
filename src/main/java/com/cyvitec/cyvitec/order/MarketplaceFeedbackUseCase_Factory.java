/*
 * Supplies MarketplaceFeedbackUseCase objects built from a MarketplaceFeedbackRepo and
 * CyvitecPreferences. The two providers are kept as fields. get resolves both, repository first,
 * and passes them in that order to newInstance, which invokes the use-case constructor.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketplaceFeedbackUseCase_Factory implements Factory<MarketplaceFeedbackUseCase> {
  private final Provider<MarketplaceFeedbackRepo> marketplaceFeedbackRepoProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public MarketplaceFeedbackUseCase_Factory(
      Provider<MarketplaceFeedbackRepo> marketplaceFeedbackRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.marketplaceFeedbackRepoProvider = marketplaceFeedbackRepoProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  // Builds a new use case on each call; any reuse depends on how the caller scopes this factory.
  @Override
  public MarketplaceFeedbackUseCase get() {
    return newInstance(marketplaceFeedbackRepoProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static MarketplaceFeedbackUseCase_Factory create(
      Provider<MarketplaceFeedbackRepo> marketplaceFeedbackRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new MarketplaceFeedbackUseCase_Factory(marketplaceFeedbackRepoProvider, cyvitecPreferencesProvider);
  }

  // Lets callers that already hold both dependencies build the object without a factory instance.
  // The arguments are passed to the constructor in the order given.
  public static MarketplaceFeedbackUseCase newInstance(
      MarketplaceFeedbackRepo marketplaceFeedbackRepo, CyvitecPreferences cyvitecPreferences) {
    return new MarketplaceFeedbackUseCase(marketplaceFeedbackRepo, cyvitecPreferences);
  }
}
