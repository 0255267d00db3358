/*
 * Dagger factory that builds a TutorialDetailViewModel from a CDNApiService. get() pulls the
 * service from its provider and passes it to newInstance, which calls the constructor.
 */
package com.cyvitec.cyvitec.basketvala.tutorialdetail;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialDetailViewModel_Factory implements Factory<TutorialDetailViewModel> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public TutorialDetailViewModel_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public TutorialDetailViewModel get() {
    // The provider is asked again on every call, and each call returns a new view model.
    return newInstance(cdnApiServiceProvider.get());
  }

  public static TutorialDetailViewModel_Factory create(
      Provider<CDNApiService> cdnApiServiceProvider) {
    return new TutorialDetailViewModel_Factory(cdnApiServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a CDNApiService and need no provider.
   */
  public static TutorialDetailViewModel newInstance(CDNApiService cdnApiService) {
    return new TutorialDetailViewModel(cdnApiService);
  }
}
