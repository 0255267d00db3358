/*
 * Builds MenuComponentRepo instances wired to a MenuDeliveryService and a CDNApiService. The
 * factory stores one provider per service. get resolves the delivery service first and the CDN
 * service second, then passes them in that order to newInstance, which calls the repository
 * constructor. create returns a factory around providers, while newInstance builds a repository
 * from services the caller already holds.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.api.CDNApiService;
import com.cyvitec.cyvitec.api.MenuDeliveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuComponentRepo_Factory implements Factory<MenuComponentRepo> {
  private final Provider<MenuDeliveryService> menuDeliveryServiceProvider;

  private final Provider<CDNApiService> cdnApiServiceProvider;

  public MenuComponentRepo_Factory(Provider<MenuDeliveryService> menuDeliveryServiceProvider,
      Provider<CDNApiService> cdnApiServiceProvider) {
    this.menuDeliveryServiceProvider = menuDeliveryServiceProvider;
    this.cdnApiServiceProvider = cdnApiServiceProvider;
  }

  @Override
  public MenuComponentRepo get() {
    return newInstance(menuDeliveryServiceProvider.get(), cdnApiServiceProvider.get());
  }

  public static MenuComponentRepo_Factory create(
      Provider<MenuDeliveryService> menuDeliveryServiceProvider,
      Provider<CDNApiService> cdnApiServiceProvider) {
    return new MenuComponentRepo_Factory(menuDeliveryServiceProvider, cdnApiServiceProvider);
  }

  public static MenuComponentRepo newInstance(MenuDeliveryService menuDeliveryService,
      CDNApiService cdnApiService) {
    return new MenuComponentRepo(menuDeliveryService, cdnApiService);
  }
}
