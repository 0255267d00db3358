/*
 * Sets three dependencies on a WifiBarcodeFragment by pulling one value from each stored provider
 * and assigning it to the matching field. The constructor or create captures the providers.
 * injectMembers then reads them in a fixed order and passes each assignment to a static setter,
 * which can also be called alone with a ready-made value.
 */
package com.cyvitec.cyvitec.recipes.barcode;

import com.cyvitec.cyvitec.api.CyvitecApiService;
import com.cyvitec.cyvitec.core.CurrentOven;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's prefs, cyvitecApiService and currentOven fields from providers. The fields
 * are written directly, so they must stay non-private and in this package.
 */
public final class WifiBarcodeFragment_MembersInjector implements MembersInjector<WifiBarcodeFragment> {
  private final Provider<CyvitecPreferences> prefsProvider;

  private final Provider<CyvitecApiService> cyvitecApiServiceProvider;

  private final Provider<CurrentOven> currentOvenProvider;

  public WifiBarcodeFragment_MembersInjector(Provider<CyvitecPreferences> prefsProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentOven> currentOvenProvider) {
    this.prefsProvider = prefsProvider;
    this.cyvitecApiServiceProvider = cyvitecApiServiceProvider;
    this.currentOvenProvider = currentOvenProvider;
  }

  public static MembersInjector<WifiBarcodeFragment> create(Provider<CyvitecPreferences> prefsProvider,
      Provider<CyvitecApiService> cyvitecApiServiceProvider,
      Provider<CurrentOven> currentOvenProvider) {
    return new WifiBarcodeFragment_MembersInjector(prefsProvider, cyvitecApiServiceProvider, currentOvenProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether the fragment gets a shared or a
   * fresh object depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(WifiBarcodeFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectCyvitecApiService(instance, cyvitecApiServiceProvider.get());
    injectCurrentOven(instance, currentOvenProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument leaves the field null.
   */
  public static void injectPrefs(WifiBarcodeFragment instance, CyvitecPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectCyvitecApiService(WifiBarcodeFragment instance,
      CyvitecApiService cyvitecApiService) {
    instance.cyvitecApiService = cyvitecApiService;
  }

  public static void injectCurrentOven(WifiBarcodeFragment instance, CurrentOven currentOven) {
    instance.currentOven = currentOven;
  }
}
