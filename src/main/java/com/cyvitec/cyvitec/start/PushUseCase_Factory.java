/*
 * Builds PushUseCase objects from two providers: the API service and a messaging helper. The
 * constructor only stores the providers. get() resolves both providers on each call and passes
 * them to newInstance, API service first and then helper, which matches PushUseCase's constructor.
 * create() returns a new factory on every call.
 */
package com.cyvitec.cyvitec.start;

import com.cyvitec.cyvitec.api.CyvitecApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushUseCase_Factory implements Factory<PushUseCase> {
  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<FirebaseMessagingHelper> firebaseMessagingProvider;

  public PushUseCase_Factory(Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<FirebaseMessagingHelper> firebaseMessagingProvider) {
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public PushUseCase get() {
    return newInstance(cyvitecApiServiceProvider.get(), firebaseMessagingProvider.get());
  }

  public static PushUseCase_Factory create(Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<FirebaseMessagingHelper> firebaseMessagingProvider) {
    return new PushUseCase_Factory(cyvitecApiServiceProvider, firebaseMessagingProvider);
  }

  /**
   * Static path for callers that already hold both objects and need no providers.
   */
  public static PushUseCase newInstance(CyvitecApiService cyvitecApiService,
      FirebaseMessagingHelper firebaseMessaging) {
    return new PushUseCase(cyvitecApiService, firebaseMessaging);
  }
}
