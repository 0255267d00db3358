/*
 * Builds OvenBannerViewModel objects from a CyvitecPreferences and a PlanHelper. The Providers
 * passed to the constructor or to create are kept. Each get() asks both Providers and hands the
 * results to newInstance, which calls the view model's constructor, so every get() yields a new
 * view model.
 */
package com.cyvitec.cyvitec.oven;

import com.cyvitec.cyvitec.core.utils.PlanHelper;
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvenBannerViewModel_Factory implements Factory<OvenBannerViewModel> {
  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  private final Provider<PlanHelper> planHelperProvider;

  public OvenBannerViewModel_Factory(Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider) {
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    this.planHelperProvider = planHelperProvider;
  }

  @Override
  public OvenBannerViewModel get() {
    return newInstance(cyvitecPreferencesProvider.get(), planHelperProvider.get());
  }

  public static OvenBannerViewModel_Factory create(
      Provider<CyvitecPreferences> cyvitecPreferencesProvider,
      Provider<PlanHelper> planHelperProvider) {
    return new OvenBannerViewModel_Factory(cyvitecPreferencesProvider, planHelperProvider);
  }

  /**
   * Builds the view model from ready objects, bypassing the Providers. Argument order follows the
   * view model constructor.
   */
  public static OvenBannerViewModel newInstance(CyvitecPreferences cyvitecPreferences,
      PlanHelper planHelper) {
    return new OvenBannerViewModel(cyvitecPreferences, planHelper);
  }
}
