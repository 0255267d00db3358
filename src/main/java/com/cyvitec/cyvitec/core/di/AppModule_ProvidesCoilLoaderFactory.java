/*
 * Dagger factory for Coil's ImageLoader that passes a Context to AppModule.providesCoilLoader. The
 * result is the ImageLoader that App_MembersInjector can place into App.
 */
package com.cyvitec.cyvitec.core.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCoilLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCoilLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // The Context is resolved on each call, and the module builds the loader from it.
    return providesCoilLoader(contextProvider.get());
  }

  public static AppModule_ProvidesCoilLoaderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesCoilLoaderFactory(contextProvider);
  }

  public static ImageLoader providesCoilLoader(Context context) {
    // A null loader from the module throws here instead of reaching App.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCoilLoader(context));
  }
}
