/*
 * Builds AddOnsUseCase objects from an add-ons repository provider and a term helper provider.
 * get() resolves both, repository first, and passes them to newInstance, which calls the
 * AddOnsUseCase constructor. create() only stores the providers, and each get() yields a fresh
 * AddOnsUseCase.
 */
package com.cyvitec.cyvitec.order.addons;

import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.repositories.AddOnsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOnsUseCase_Factory implements Factory<AddOnsUseCase> {
  private final Provider<AddOnsRepo> addOnsRepoProvider;

  private final Provider<TermHelper> termHelperProvider;

  public AddOnsUseCase_Factory(Provider<AddOnsRepo> addOnsRepoProvider,
      Provider<TermHelper> termHelperProvider) {
    this.addOnsRepoProvider = addOnsRepoProvider;
    this.termHelperProvider = termHelperProvider;
  }

  @Override
  public AddOnsUseCase get() {
    return newInstance(addOnsRepoProvider.get(), termHelperProvider.get());
  }

  public static AddOnsUseCase_Factory create(Provider<AddOnsRepo> addOnsRepoProvider,
      Provider<TermHelper> termHelperProvider) {
    return new AddOnsUseCase_Factory(addOnsRepoProvider, termHelperProvider);
  }

  /**
   * Both arguments go straight to the constructor without null checks.
   */
  public static AddOnsUseCase newInstance(AddOnsRepo addOnsRepo, TermHelper termHelper) {
    return new AddOnsUseCase(addOnsRepo, termHelper);
  }
}
