/*
 * Assigns the dependencies of an OvenScanActivity: preferences, three cache API services, the main
 * API service, an oven starter and three use cases. The constructor and create store the
 * providers. injectMembers then asks each provider for a value in parameter order and writes it
 * through one static setter per field. Because injectMembers fetches again on every call, repeated
 * injection replaces every field with whatever the providers return at that time.
 */
package com.cyvitec.cyvitec.oven.cook;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.api.V0CacheApiService;
import com.cyvitec.cyvitec.api.V1CacheApiService;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.oven.OvenStarter;
import com.cyvitec.cyvitec.recipes.user.UserRecipeUseCase;
import com.cyvitec.cyvitec.stcgroceries.STCItemUsecase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ten fields of an OvenScanActivity from providers. Two fields, prefs and cyvitecPreferences,
 * both take a CyvitecPreferences from separate providers. They hold the same object only if that
 * binding is scoped.
 */
public final class OvenScanActivity_MembersInjector implements MembersInjector<OvenScanActivity> {
  private final Provider<CyvitecPreferences> prefsProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  /**
   * V1CacheApiService and V0CacheApiService are separate bindings; the activity receives both,
   * each in its own field.
   */
  private final Provider<V1CacheApiService> v1CacheApiServiceProvider;

  private final Provider<V0CacheApiService> v0CacheApiServiceProvider;

  private final Provider<OvenStarter> ovenStarterProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<STCItemUsecase> stcItemUsecaseProvider;

  private final Provider<UserRecipeUseCase> userRecipeUseCaseProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  /**
   * Positions one and seven are both Provider<CyvitecPreferences>. Swapping them would still
   * compile, so the order here must stay aligned with create() and the field assignments.
   */
  public OvenScanActivity_MembersInjector(Provider<CyvitecPreferences> prefsProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<OvenStarter> ovenStarterProvider, Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<UserRecipeUseCase> userRecipeUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.v1CacheApiServiceProvider = v1CacheApiServiceProvider;
    this.v0CacheApiServiceProvider = v0CacheApiServiceProvider;
    this.ovenStarterProvider = ovenStarterProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.stcItemUsecaseProvider = stcItemUsecaseProvider;
    this.userRecipeUseCaseProvider = userRecipeUseCaseProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
  }

  /**
   * Forwards its ten arguments to the constructor unchanged and in the same order, so both
   * CyvitecPreferences providers keep their roles.
   */
  public static MembersInjector<OvenScanActivity> create(
      Provider<CyvitecPreferences> prefsProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<V1CacheApiService> v1CacheApiServiceProvider,
      Provider<V0CacheApiService> v0CacheApiServiceProvider,
      Provider<OvenStarter> ovenStarterProvider, Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<STCItemUsecase> stcItemUsecaseProvider,
      Provider<UserRecipeUseCase> userRecipeUseCaseProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider) {
    return new OvenScanActivity_MembersInjector(prefsProvider, cdnCacheApiServiceProvider, v1CacheApiServiceProvider, v0CacheApiServiceProvider, ovenStarterProvider, cyvitecApiServiceProvider, cyvitecPreferencesProvider, stcItemUsecaseProvider, userRecipeUseCaseProvider, intentRoutineUseCaseProvider);
  }

  /**
   * Runs one get-then-set step per field in declaration order; calling it again refetches
   * everything and overwrites all ten fields.
   */
  @Override
  public void injectMembers(OvenScanActivity instance) {
    // If a provider throws partway through, fields set before it keep their new values and the
    // rest keep their old ones.
    injectPrefs(instance, prefsProvider.get());
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
    injectV1CacheApiService(instance, v1CacheApiServiceProvider.get());
    injectV0CacheApiService(instance, v0CacheApiServiceProvider.get());
    injectOvenStarter(instance, ovenStarterProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    // This is a second, independent get() for the same type; it does not reuse the value passed to
    // injectPrefs.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectStcItemUsecase(instance, stcItemUsecaseProvider.get());
    injectUserRecipeUseCase(instance, userRecipeUseCaseProvider.get());
    injectIntentRoutineUseCase(instance, intentRoutineUseCaseProvider.get());
  }

  /**
   * This setter and injectCyvitecPreferences write different fields of the same type. Changing one
   * does not update the other.
   */
  public static void injectPrefs(OvenScanActivity instance, CyvitecPreferences prefs) {
    // Stores the argument as is, with no null check.
    instance.prefs = prefs;
  }

  public static void injectCdnCacheApiService(OvenScanActivity instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }

  public static void injectV1CacheApiService(OvenScanActivity instance,
      V1CacheApiService v1CacheApiService) {
    instance.v1CacheApiService = v1CacheApiService;
  }

  public static void injectV0CacheApiService(OvenScanActivity instance,
      V0CacheApiService v0CacheApiService) {
    instance.v0CacheApiService = v0CacheApiService;
  }

  public static void injectOvenStarter(OvenScanActivity instance, OvenStarter ovenStarter) {
    instance.ovenStarter = ovenStarter;
  }

  public static void injectCyvitecApiService(OvenScanActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCyvitecPreferences(OvenScanActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectStcItemUsecase(OvenScanActivity instance,
      STCItemUsecase stcItemUsecase) {
    instance.stcItemUsecase = stcItemUsecase;
  }

  public static void injectUserRecipeUseCase(OvenScanActivity instance,
      UserRecipeUseCase userRecipeUseCase) {
    instance.userRecipeUseCase = userRecipeUseCase;
  }

  public static void injectIntentRoutineUseCase(OvenScanActivity instance,
      IntentRoutineUseCase intentRoutineUseCase) {
    // Last write of injectMembers; when that returns normally, all ten fields hold values from the
    // same pass.
    instance.intentRoutineUseCase = intentRoutineUseCase;
  }
}
