/*
 * Builds StcTutorialViewModel objects for Dagger from a single CDNApiService provider, which is
 * asked again on every get call.
 */
package com.cyvitec.cyvitec.stcgroceries.tutorial;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StcTutorialViewModel_Factory implements Factory<StcTutorialViewModel> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public StcTutorialViewModel_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public StcTutorialViewModel get() {
    // If the provider throws, no view model is created.
    return newInstance(cdnApiServiceProvider.get());
  }

  /**
   * Static entry that wraps the given provider in a new factory.
   */
  public static StcTutorialViewModel_Factory create(
      Provider<CDNApiService> cdnApiServiceProvider) {
    return new StcTutorialViewModel_Factory(cdnApiServiceProvider);
  }

  /**
   * Builds the view model from a service already in hand, with no provider involved.
   */
  public static StcTutorialViewModel newInstance(CDNApiService cdnApiService) {
    return new StcTutorialViewModel(cdnApiService);
  }
}
