/*
 * Fills a MealDetailActivity's dependency fields from nine Dagger providers. The constructor or
 * the static create method captures the providers once. injectMembers then pulls one value from
 * each provider and hands it to a matching static setter, in a fixed order. Each static setter can
 * also be called alone to set a single field. Two providers both supply V1CacheApiService, and
 * each fills its own field: v1CacheApi and v1CacheApiService.
 */
package com.cyvitec.cyvitec.order.mealdetails;

import coil.ImageLoader;

import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.TermHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.subscription.orderhistory.MealHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealDetailActivity_MembersInjector implements MembersInjector<MealDetailActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Feeds the v1CacheApi field and is kept apart from v1CacheApiServiceProvider even though both
   * carry the same type. Whether the two fields receive the same instance or different ones
   * depends on how each provider is bound.
   */
  private final Provider<V1CacheApiService> v1CacheApiProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<TermHelper> termHelperProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<MealHelper> mealHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public MealDetailActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<V1CacheApiService> v1CacheApiProvider, Provider<OvenStarter> ovenStarterProvider,
      Provider<CurrentUser> currentUserProvider, Provider<TermHelper> termHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<MealHelper> mealHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.v1CacheApiProvider = v1CacheApiProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.currentUserProvider = currentUserProvider;
    this.termHelperProvider = termHelperProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.mealHelperProvider = mealHelperProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Swapping the two V1CacheApiService
   * arguments would still compile but would put each service into the other field.
   */
  public static MembersInjector<MealDetailActivity> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<V1CacheApiService> v1CacheApiProvider,
      Provider<OvenStarter> ovenStarterProvider, Provider<CurrentUser> currentUserProvider,
      Provider<TermHelper> termHelperProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<MealHelper> mealHelperProvider) {
    return new MealDetailActivity_MembersInjector(imageLoaderProvider, v1CacheApiProvider, ovenStarterProvider, currentUserProvider, termHelperProvider, cyvitecPreferencesProvider, intentRoutineUseCaseProvider, v1CacheApiServiceProvider, mealHelperProvider);
  }

  @Override
  public void injectMembers(MealDetailActivity instance) {
    // Each get() runs just before its setter. If a provider throws, the fields set earlier stay
    // set and the later ones keep their prior values.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectV1CacheApi(instance, v1CacheApiProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectTermHelper(instance, termHelperProvider.get());
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectIntentRoutineUseCase(instance, intentRoutineUseCaseProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectMealHelper(instance, mealHelperProvider.get());
  }

  /**
   * Writes the field directly, which works only because the activity's fields are visible within
   * this package. The value is stored as given, with no null check.
   */
  public static void injectImageLoader(MealDetailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectV1CacheApi(MealDetailActivity instance, V1CacheApiService v1CacheApi) {
    instance.v1CacheApi = v1CacheApi;
  }

  public static void injectOvenStarter(MealDetailActivity instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }

  public static void injectCurrentUser(MealDetailActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectTermHelper(MealDetailActivity instance, TermHelper termHelper) {
    instance.termHelper = termHelper;
  }

  public static void injectCyvitecPreferences(MealDetailActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectIntentRoutineUseCase(MealDetailActivity instance,
      IntentRoutineUseCase intentRoutineUseCase) {
    instance.intentRoutineUseCase = intentRoutineUseCase;
  }

  /**
   * Separate from injectV1CacheApi: this setter writes v1CacheApiService, the field fed by the
   * eighth provider.
   */
  public static void injectV1CacheApiService(MealDetailActivity instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectMealHelper(MealDetailActivity instance, MealHelper mealHelper) {
    instance.mealHelper = mealHelper;
  }
}
