/*
 * Builds AnimatedMealCarouselUseCase instances for Dagger from three providers: a selection
 * helper, a favourites use case and a sold-out repository. get() resolves each provider and passes
 * the values to newInstance, which calls the constructor. create and the constructor only capture
 * the providers.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.SoldOutRepo;
import com.cyvitec.cyvitec.order.helpers.FavoriteUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimatedMealCarouselUseCase_Factory implements Factory<AnimatedMealCarouselUseCase> {
  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<FavoriteUsecase> favoriteUsecaseProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  public AnimatedMealCarouselUseCase_Factory(Provider<SelectionHelper> selectionHelperProvider,
      Provider<FavoriteUsecase> favoriteUsecaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    this.selectionHelperProvider = selectionHelperProvider;
    this.favoriteUsecaseProvider = favoriteUsecaseProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
  }

  @Override
  public AnimatedMealCarouselUseCase get() {
    // Providers are resolved in argument order each time get() is called, so every call builds a
    // new use case object.
    return newInstance(selectionHelperProvider.get(), favoriteUsecaseProvider.get(), soldOutRepoProvider.get());
  }

  public static AnimatedMealCarouselUseCase_Factory create(
      Provider<SelectionHelper> selectionHelperProvider,
      Provider<FavoriteUsecase> favoriteUsecaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider) {
    return new AnimatedMealCarouselUseCase_Factory(selectionHelperProvider, favoriteUsecaseProvider, soldOutRepoProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without going through
   * providers.
   */
  public static AnimatedMealCarouselUseCase newInstance(SelectionHelper selectionHelper,
      FavoriteUsecase favoriteUsecase, SoldOutRepo soldOutRepo) {
    return new AnimatedMealCarouselUseCase(selectionHelper, favoriteUsecase, soldOutRepo);
  }
}
