/*
 * Builds an ImagePreloader by resolving a Context and an ImageLoader from their providers and
 * passing both to SplashModule.provideImagePreloader, rejecting a null result.
 */
package com.cyvitec.cyvitec.start.splash;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideImagePreloaderFactory implements Factory<ImagePreloader> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SplashModule_ProvideImagePreloaderFactory(SplashModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImagePreloader get() {
    // Both providers are queried on every get call, so each call runs the module method again;
    // whether the Context or ImageLoader is shared depends on the providers passed in.
    return provideImagePreloader(module, contextProvider.get(), imageLoaderProvider.get());
  }

  public static SplashModule_ProvideImagePreloaderFactory create(SplashModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new SplashModule_ProvideImagePreloaderFactory(module, contextProvider, imageLoaderProvider);
  }

  public static ImagePreloader provideImagePreloader(SplashModule instance, Context context,
      ImageLoader imageLoader) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null ImagePreloader.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePreloader(context, imageLoader));
  }
}
