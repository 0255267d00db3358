/*
 * Builds FilterListViewModel objects from four providers. create stores them in a factory, get
 * reads one value from each in constructor order and passes them to newInstance, and newInstance
 * calls the FilterListViewModel constructor directly.
 */
package com.cyvitec.cyvitec.order.filter.list;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.StringProvider;
import com.cyvitec.cyvitec.order.filter.FilterUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterListViewModel_Factory implements Factory<FilterListViewModel> {
  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<FilterUtil> filterUtilProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  /**
   * Holds a provider of StringProvider even though, unlike the other fields, its name lacks the
   * Provider suffix.
   */
  private final Provider<StringProvider> stringProvider;

  public FilterListViewModel_Factory(Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<FilterUtil> filterUtilProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<StringProvider> stringProvider) {
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.filterUtilProvider = filterUtilProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public FilterListViewModel get() {
    // Builds a fresh FilterListViewModel on every call. This factory holds no instance, so any
    // reuse is up to the caller.
    return newInstance(v1CacheApiServiceProvider.get(), filterUtilProvider.get(), selectionHelperProvider.get(), stringProvider.get());
  }

  public static FilterListViewModel_Factory create(
      Provider<V1CacheApiService> v1CacheApiServiceProvider, Provider<FilterUtil> filterUtilProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<StringProvider> stringProvider) {
    return new FilterListViewModel_Factory(v1CacheApiServiceProvider, filterUtilProvider, selectionHelperProvider, stringProvider);
  }

  /**
   * Takes the dependencies directly, in the same order that get passes them, which must match the
   * constructor's parameter order.
   */
  public static FilterListViewModel newInstance(V1CacheApiService v1CacheApiService,
      FilterUtil filterUtil, SelectionHelper selectionHelper, StringProvider stringProvider) {
    return new FilterListViewModel(v1CacheApiService, filterUtil, selectionHelper, stringProvider);
  }
}
