/*
 * Builds MenuUsecase objects for Dagger from thirteen providers. They cover the default menu use
 * case, term status and term helpers, the menu component repository, filtering, favourites, the
 * three meal-card use cases, meal extras, preferences, and the selection and plan helpers. The
 * constructor and create only store the providers. get() resolves all thirteen and passes them to
 * newInstance, which calls the MenuUsecase constructor with the same argument order.
 */
package com.cyvitec.cyvitec.order.menu;

import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.SelectionHelper;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.order.MenuComponentRepo;
import com.cyvitec.cyvitec.order.filter.FilterUtil;
import com.cyvitec.cyvitec.order.helpers.FavoriteUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuUsecase_Factory implements Factory<MenuUsecase> {
  /**
   * Feeds the constructor's first argument, named oldWorldMenuUsecase, with a DefaultMenuUseCase.
   */
  private final Provider<DefaultMenuUseCase> oldWorldMenuUsecaseProvider;

  /**
   * Provides the TermStatusUsecase under the name termStatusMap, the same parameter name
   * DefaultMenuUseCase_Factory uses.
   */
  private final Provider<TermStatusUsecase> termStatusMapProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<MenuComponentRepo> menuComponentRepoProvider;

  private final Provider<FilterUtil> filterUtilProvider;

  private final Provider<FavoriteUsecase> favoriteUsecaseProvider;

  /**
   * This and the next two providers carry distinct card use case types, so Dagger keeps them
   * apart. Their factories in this package each take a SelectionHelper and a SoldOutRepo.
   */
  private final Provider<SingleMealCardUsecase> singleMealCardUsecaseProvider;

  private final Provider<TwoMealPickerUseCase> twoMealPickerUseCaseProvider;

  /**
   * Besides the SelectionHelper and SoldOutRepo shared with the other cards, its factory also
   * requires a FavoriteUsecase.
   */
  private final Provider<AnimatedMealCarouselUseCase> animatedMealCarouselUseCaseProvider;

  private final Provider<MealExtraUseCase> mealExtraUseCaseProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  /**
   * SelectionHelper is requested here as well as inside the card and extras use cases. Whether
   * they all receive one instance depends on how the SelectionHelper binding is scoped.
   */
  private final Provider<SelectionHelper> selectionHelperProvider;

  private final Provider<PlanHelper> planHelperProvider;

  /**
   * All thirteen parameter types differ. Reordering two arguments therefore fails to compile
   * instead of silently swapping values, unlike the duplicate V1CacheApiService pair in the
   * meal-detail injector.
   */
  public MenuUsecase_Factory(Provider<DefaultMenuUseCase> oldWorldMenuUsecaseProvider,
      Provider<TermStatusUsecase> termStatusMapProvider, Provider<TermHelper> termHelperProvider,
      Provider<MenuComponentRepo> menuComponentRepoProvider,
      Provider<FilterUtil> filterUtilProvider, Provider<FavoriteUsecase> favoriteUsecaseProvider,
      Provider<SingleMealCardUsecase> singleMealCardUsecaseProvider,
      Provider<TwoMealPickerUseCase> twoMealPickerUseCaseProvider,
      Provider<AnimatedMealCarouselUseCase> animatedMealCarouselUseCaseProvider,
      Provider<MealExtraUseCase> mealExtraUseCaseProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<SelectionHelper> selectionHelperProvider, Provider<PlanHelper> planHelperProvider) {
    this.oldWorldMenuUsecaseProvider = oldWorldMenuUsecaseProvider;
    this.termStatusMapProvider = termStatusMapProvider;
    this.termHelperProvider = termHelperProvider;
    this.menuComponentRepoProvider = menuComponentRepoProvider;
    this.filterUtilProvider = filterUtilProvider;
    this.favoriteUsecaseProvider = favoriteUsecaseProvider;
    this.singleMealCardUsecaseProvider = singleMealCardUsecaseProvider;
    this.twoMealPickerUseCaseProvider = twoMealPickerUseCaseProvider;
    this.animatedMealCarouselUseCaseProvider = animatedMealCarouselUseCaseProvider;
    this.mealExtraUseCaseProvider = mealExtraUseCaseProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.selectionHelperProvider = selectionHelperProvider;
    this.planHelperProvider = planHelperProvider;
  }

  @Override
  public MenuUsecase get() {
    // Resolves the thirteen providers left to right on every call, so each MenuUsecase gets
    // freshly requested dependencies. A provider that throws stops construction before the
    // MenuUsecase constructor runs.
    return newInstance(oldWorldMenuUsecaseProvider.get(), termStatusMapProvider.get(), termHelperProvider.get(), menuComponentRepoProvider.get(), filterUtilProvider.get(), favoriteUsecaseProvider.get(), singleMealCardUsecaseProvider.get(), twoMealPickerUseCaseProvider.get(), animatedMealCarouselUseCaseProvider.get(), mealExtraUseCaseProvider.get(), cyvitecPreferencesProvider.get(), selectionHelperProvider.get(), planHelperProvider.get());
  }

  /**
   * Static entry point that matches the constructor argument for argument. It adds no caching, so
   * each call yields a separate factory.
   */
  public static MenuUsecase_Factory create(
      Provider<DefaultMenuUseCase> oldWorldMenuUsecaseProvider,
      Provider<TermStatusUsecase> termStatusMapProvider, Provider<TermHelper> termHelperProvider,
      Provider<MenuComponentRepo> menuComponentRepoProvider,
      Provider<FilterUtil> filterUtilProvider, Provider<FavoriteUsecase> favoriteUsecaseProvider,
      Provider<SingleMealCardUsecase> singleMealCardUsecaseProvider,
      Provider<TwoMealPickerUseCase> twoMealPickerUseCaseProvider,
      Provider<AnimatedMealCarouselUseCase> animatedMealCarouselUseCaseProvider,
      Provider<MealExtraUseCase> mealExtraUseCaseProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<SelectionHelper> selectionHelperProvider, Provider<PlanHelper> planHelperProvider) {
    return new MenuUsecase_Factory(oldWorldMenuUsecaseProvider, termStatusMapProvider, termHelperProvider, menuComponentRepoProvider, filterUtilProvider, favoriteUsecaseProvider, singleMealCardUsecaseProvider, twoMealPickerUseCaseProvider, animatedMealCarouselUseCaseProvider, mealExtraUseCaseProvider, cyvitecPreferencesProvider, selectionHelperProvider, planHelperProvider);
  }

  /**
   * Builds a MenuUsecase directly from already-resolved dependencies. get() uses this path, and it
   * is the one to call when bypassing providers.
   */
  public static MenuUsecase newInstance(DefaultMenuUseCase oldWorldMenuUsecase,
      TermStatusUsecase termStatusMap, TermHelper termHelper, MenuComponentRepo menuComponentRepo,
      FilterUtil filterUtil, FavoriteUsecase favoriteUsecase,
      SingleMealCardUsecase singleMealCardUsecase, TwoMealPickerUseCase twoMealPickerUseCase,
      AnimatedMealCarouselUseCase animatedMealCarouselUseCase, MealExtraUseCase mealExtraUseCase,
      CyvitecPreferences cyvitecPreferences, SelectionHelper selectionHelper, PlanHelper planHelper) {
    return new MenuUsecase(oldWorldMenuUsecase, termStatusMap, termHelper, menuComponentRepo, filterUtil, favoriteUsecase, singleMealCardUsecase, twoMealPickerUseCase, animatedMealCarouselUseCase, mealExtraUseCase, cyvitecPreferences, selectionHelper, planHelper);
  }
}
