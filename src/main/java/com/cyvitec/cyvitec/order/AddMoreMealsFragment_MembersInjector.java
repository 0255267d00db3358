/*
 * Fills four fields of an AddMoreMealsFragment from Dagger providers: an image loader, a term
 * helper, a selection helper and a term-status use case. The constructor (or create) stores one
 * provider per field. injectMembers then calls get on each provider and hands the result to a
 * static setter that writes the fragment's field directly. The static setters can also be called
 * on their own with a ready value, which skips the providers.
 */
package com.cyvitec.cyvitec.order;

import coil.ImageLoader;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMoreMealsFragment_MembersInjector implements MembersInjector<AddMoreMealsFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<TermStatusUsecase> termStatusMapProvider;

  public AddMoreMealsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<TermHelper> termHelperProvider, Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.termHelperProvider = termHelperProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.termStatusMapProvider = termStatusMapProvider;
  }

  public static MembersInjector<AddMoreMealsFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<TermHelper> termHelperProvider,
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<TermStatusUsecase> termStatusMapProvider) {
    return new AddMoreMealsFragment_MembersInjector(imageLoaderProvider, termHelperProvider, selectionHelperProvider, termStatusMapProvider);
  }

  @Override
  public void injectMembers(AddMoreMealsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    injectSelectionHelper(instance, selectionHelperProvider.get());
    injectTermStatusMap(instance, termStatusMapProvider.get());
  }

  public static void injectImageLoader(AddMoreMealsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectTermHelper(AddMoreMealsFragment instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  public static void injectSelectionHelper(AddMoreMealsFragment instance,
      SelectionHelper selectionHelper) {
    instance.selectionHelper = selectionHelper;
  }

  // Writes the fragment's termStatusMap field, which holds a TermStatusUsecase despite its name.
  public static void injectTermStatusMap(AddMoreMealsFragment instance,
      TermStatusUsecase termStatusMap) {
    instance.termStatusMap = termStatusMap;
  }
}
