/*
 * Fills five fields of a CookProgressFragment from providers it keeps: preferences, two API
 * services, an intent routine use case and the current oven. injectMembers asks each provider for
 * a value in field order and passes it to a matching public static setter, which writes straight
 * into the fragment's field. The setters can also be called directly with a ready value.
 */
package com.cyvitec.cyvitec.oven.cook;

import com.cyvitec.cyvitec.api.CDNCacheApiService;
import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookProgressFragment_MembersInjector implements MembersInjector<CookProgressFragment> {
  /**
   * Providers are stored unresolved; no dependency is created until injectMembers runs.
   */
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<CDNCacheApiService> cdnCacheApiServiceProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  /**
   * Every parameter has a distinct type, so a swapped argument fails to compile rather than
   * filling the wrong field.
   */
  public CookProgressFragment_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<CurrentOven> currentOvenProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.cdnCacheApiServiceProvider = cdnCacheApiServiceProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.intentRoutineUseCaseProvider = intentRoutineUseCaseProvider;
    this.currentOvenProvider = currentOvenProvider;
  }

  public static MembersInjector<CookProgressFragment> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<CDNCacheApiService> cdnCacheApiServiceProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<IntentRoutineUseCase> intentRoutineUseCaseProvider,
      Provider<CurrentOven> currentOvenProvider) {
    return new CookProgressFragment_MembersInjector(cyvitecPreferencesProvider, cdnCacheApiServiceProvider, cyvitecApiServiceProvider, intentRoutineUseCaseProvider, currentOvenProvider);
  }

  /**
   * Each call fetches anew from every provider, so injecting the same fragment twice overwrites
   * all five fields.
   */
  @Override
  public void injectMembers(CookProgressFragment instance) {
    // Fetch and write alternate per field in this order; if a provider throws, earlier fields are
    // already set and later ones stay as they were.
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectCdnCacheApiService(instance, cdnCacheApiServiceProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectIntentRoutineUseCase(instance, intentRoutineUseCaseProvider.get());
    injectCurrentOven(instance, currentOvenProvider.get());
  }

  public static void injectCyvitecPreferences(CookProgressFragment instance,
      CyvitecPreferences cyvitecPreferences) {
    // Plain assignment with no null check; the fragment field must be visible to this package for
    // it to compile.
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectCdnCacheApiService(CookProgressFragment instance,
      CDNCacheApiService cdnCacheApiService) {
    instance.cdnCacheApiService = cdnCacheApiService;
  }

  public static void injectCyvitecApiService(CookProgressFragment instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectIntentRoutineUseCase(CookProgressFragment instance,
      IntentRoutineUseCase intentRoutineUseCase) {
    instance.intentRoutineUseCase = intentRoutineUseCase;
  }

  public static void injectCurrentOven(CookProgressFragment instance, CurrentOven currentOven) {
    // Last write in injectMembers; once that returns normally, all five fields hold values from
    // the same pass.
    instance.currentOven = currentOven;
  }
}
