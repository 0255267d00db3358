/*
 * Builds SetupHelpViewModel instances: get() resolves a MappConfigUseCase from the stored Provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.cyvitec.cyvitec.oven.setuphelp;

import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupHelpViewModel_Factory implements Factory<SetupHelpViewModel> {
  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  public SetupHelpViewModel_Factory(Provider<MappConfigUseCase> mappConfigUseCaseProvider) {
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
  }

  @Override
  public SetupHelpViewModel get() {
    return newInstance(mappConfigUseCaseProvider.get());
  }

  public static SetupHelpViewModel_Factory create(
      Provider<MappConfigUseCase> mappConfigUseCaseProvider) {
    return new SetupHelpViewModel_Factory(mappConfigUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a MappConfigUseCase; it builds a new view model on
   * every call.
   */
  public static SetupHelpViewModel newInstance(MappConfigUseCase mappConfigUseCase) {
    return new SetupHelpViewModel(mappConfigUseCase);
  }
}
