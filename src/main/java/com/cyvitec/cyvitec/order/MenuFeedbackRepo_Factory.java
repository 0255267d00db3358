/*
 * Supplies MenuFeedbackRepo objects backed by the AirtableApiService, following the same pattern
 * as the marketplace feedback repository factory. get resolves the service provider each time and
 * builds a new repository through newInstance. create wraps a provider, and newInstance builds
 * directly from a service.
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
public final class MenuFeedbackRepo_Factory implements Factory<MenuFeedbackRepo> {
  private final Provider<AirtableApiService> airtableApiServiceProvider;

  public MenuFeedbackRepo_Factory(Provider<AirtableApiService> airtableApiServiceProvider) {
    this.airtableApiServiceProvider = airtableApiServiceProvider;
  }

  // No repository is cached here, so every call yields a separate object.
  @Override
  public MenuFeedbackRepo get() {
    return newInstance(airtableApiServiceProvider.get());
  }

  public static MenuFeedbackRepo_Factory create(
      Provider<AirtableApiService> airtableApiServiceProvider) {
    return new MenuFeedbackRepo_Factory(airtableApiServiceProvider);
  }

  public static MenuFeedbackRepo newInstance(AirtableApiService airtableApiService) {
    return new MenuFeedbackRepo(airtableApiService);
  }
}
