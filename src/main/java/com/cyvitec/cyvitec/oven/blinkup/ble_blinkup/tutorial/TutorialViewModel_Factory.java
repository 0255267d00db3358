/*
 * Builds TutorialViewModel instances from a CDNApiService provider. get() pulls a service from the
 * provider on each call and hands it to newInstance, which calls the constructor. create only
 * wraps the provider and resolves nothing.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.tutorial;

import com.cyvitec.cyvitec.api.CDNApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<CDNApiService> cdnApiServiceProvider;

  public TutorialViewModel_Factory(Provider<CDNApiService> cdnApiServiceProvider) {
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Every get() returns a new view model; whether the service inside is shared depends on how
    // the provider is scoped.
    return newInstance(cdnApiServiceProvider.get());
  }

  public static TutorialViewModel_Factory create(
      Provider<CDNApiService> cdnApiServiceProvider) {
    return new TutorialViewModel_Factory(cdnApiServiceProvider);
  }

  public static TutorialViewModel newInstance(CDNApiService cdnApiService) {
    return new TutorialViewModel(cdnApiService);
  }
}
