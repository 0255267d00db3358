/*
 * Builds MarketplaceFeedbackRepo instances for Dagger, each wired to the AirtableApiService that
 * its provider returns. create wraps a provider in a new factory. get resolves the provider and
 * passes the result to newInstance, which calls the repository constructor directly.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.AirtableApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketplaceFeedbackRepo_Factory implements Factory<MarketplaceFeedbackRepo> {
  private final Provider<AirtableApiService> airtableApiServiceProvider;

  public MarketplaceFeedbackRepo_Factory(Provider<AirtableApiService> airtableApiServiceProvider) {
    this.airtableApiServiceProvider = airtableApiServiceProvider;
  }

  // Resolves the service and builds a new repository on every call; nothing is cached here.
  @Override
  public MarketplaceFeedbackRepo get() {
    return newInstance(airtableApiServiceProvider.get());
  }

  public static MarketplaceFeedbackRepo_Factory create(
      Provider<AirtableApiService> airtableApiServiceProvider) {
    return new MarketplaceFeedbackRepo_Factory(airtableApiServiceProvider);
  }

  public static MarketplaceFeedbackRepo newInstance(AirtableApiService airtableApiService) {
    return new MarketplaceFeedbackRepo(airtableApiService);
  }
}
