/*
 * Supplies DefaultMenuUseCase objects to Dagger, built from a TermStatusUsecase provider and a
 * FeatureFlagUseCase provider. The providers are stored at construction and read only inside
 * get(), which hands both values to newInstance.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMenuUseCase_Factory implements Factory<DefaultMenuUseCase> {
  /**
   * Supplies the TermStatusUsecase passed to the constructor as termStatusMap.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  public DefaultMenuUseCase_Factory(Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    this.termStatusMapProvider = termStatusMapProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
  }

  @Override
  public DefaultMenuUseCase get() {
    // Builds a fresh DefaultMenuUseCase on each call, reading the term-status provider before the
    // feature-flag one.
    return newInstance(termStatusMapProvider.get(), featureFlagUseCaseProvider.get());
  }

  public static DefaultMenuUseCase_Factory create(
      Provider<TermStatusUsecase> termStatusMapProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    return new DefaultMenuUseCase_Factory(termStatusMapProvider, featureFlagUseCaseProvider);
  }

  public static DefaultMenuUseCase newInstance(TermStatusUsecase termStatusMap,
      FeatureFlagUseCase featureFlagUseCase) {
    return new DefaultMenuUseCase(termStatusMap, featureFlagUseCase);
  }
}
