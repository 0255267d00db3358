/*
 * Sets the four injected fields of a StripeCardInfoActivity: cyvitecPreferences,
 * mappConfigUseCase, cyvitecApiService and zendeskStarter. Each field has a static setter that
 * assigns it directly. injectMembers drives all four setters, taking one value from each stored
 * provider per call. Because the providers are kept rather than their values, injecting the same
 * activity again asks the providers again.
 */
package com.cyvitec.cyvitec.settings;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;
import com.cyvitec.cyvitec.support.ZendeskStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeCardInfoActivity_MembersInjector implements MembersInjector<StripeCardInfoActivity> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<MappConfigUseCase> mappConfigUseCaseProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<ZendeskStarter> zendeskStarterProvider;

  // All four providers have different types, so passing them in the wrong order fails to compile
  // rather than mixing up fields.
  public StripeCardInfoActivity_MembersInjector(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.mappConfigUseCaseProvider = mappConfigUseCaseProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.zendeskStarterProvider = zendeskStarterProvider;
  }

  public static MembersInjector<StripeCardInfoActivity> create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<MappConfigUseCase> mappConfigUseCaseProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<ZendeskStarter> zendeskStarterProvider) {
    return new StripeCardInfoActivity_MembersInjector(cyvitecPreferencesProvider, mappConfigUseCaseProvider, cyvitecApiServiceProvider, zendeskStarterProvider);
  }

  @Override
  public void injectMembers(StripeCardInfoActivity instance) {
    injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    injectMappConfigUseCase(instance, mappConfigUseCaseProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectZendeskStarter(instance, zendeskStarterProvider.get());
  }

  public static void injectCyvitecPreferences(StripeCardInfoActivity instance,
      CyvitecPreferences cyvitecPreferences) {
    instance.cyvitecPreferences = cyvitecPreferences;
  }

  public static void injectMappConfigUseCase(StripeCardInfoActivity instance,
      MappConfigUseCase mappConfigUseCase) {
    instance.mappConfigUseCase = mappConfigUseCase;
  }

  // This takes CyvitecApiService, not the CyvitecApiV1Service used by ReplacementFragment's
  // injector.
  public static void injectCyvitecApiService(StripeCardInfoActivity instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  // As with the other setters, zendeskStarter must stay a non-private field of
  // StripeCardInfoActivity for this direct assignment to compile.
  public static void injectZendeskStarter(StripeCardInfoActivity instance,
      ZendeskStarter zendeskStarter) {
    instance.zendeskStarter = zendeskStarter;
  }
}
