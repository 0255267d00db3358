/*
 * Fills the imageLoader and cdnCacheApiService fields of an AssistListActivity. Both Providers are
 * held from construction, and injectMembers resolves each through get() and passes the value to a
 * static setter that assigns the field directly, so those fields must be reachable from this
 * package.
 */
package com.cyvitec.cyvitec.recipes.assist;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.CDNCacheApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistListActivity_MembersInjector implements MembersInjector<AssistListActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  public AssistListActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
  }

  public static MembersInjector<AssistListActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider) {
    return new AssistListActivity_MembersInjector(imageLoaderProvider, cdnCacheApiServiceProvider);
  }

  /**
   * The image loader is resolved and set before the CDN cache service; a failure in the second
   * get() leaves the first field already set.
   */
  @Override
  public void injectMembers(AssistListActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
  }

  public static void injectImageLoader(AssistListActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCdnCacheApiService(AssistListActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }
}
