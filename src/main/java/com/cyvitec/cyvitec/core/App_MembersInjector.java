/*
 * Fills App's imageLoader and cyvitecLogger fields from two providers. injectMembers fetches each
 * dependency and hands it to a static setter that assigns the field directly.
 */
package com.cyvitec.cyvitec.core;

import coil.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CyvitecLogger> cyvitecLoggerProvider;

  public App_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecLogger> cyvitecLoggerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.cyvitecLoggerProvider = cyvitecLoggerProvider;
  }

  public static MembersInjector<App> create(Provider<ImageLoader> imageLoaderProvider,
      Provider<CyvitecLogger> cyvitecLoggerProvider) {
    return new App_MembersInjector(imageLoaderProvider, cyvitecLoggerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The ImageLoader is assigned before the logger, and each provider is queried once per
    // injectMembers call.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCyvitecLogger(instance, cyvitecLoggerProvider.get());
  }

  /**
   * These static setters write the fields from another class, so those fields on App cannot be
   * private.
   */
  public static void injectImageLoader(App instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCyvitecLogger(App instance, CyvitecLogger cyvitecLogger) {
    instance.cyvitecLogger = cyvitecLogger;
  }
}
