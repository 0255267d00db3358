/*
 * Supplies STCItemUsecase instances to Dagger by combining an STCItemRepo and CyvitecPreferences,
 * each fetched from its provider only when get runs. The constructor and create just keep the
 * providers, and newInstance does the actual construction.
 */
package com.cyvitec.cyvitec.stcgroceries;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class STCItemUsecase_Factory implements Factory<STCItemUsecase> {
  private final Provider<STCItemRepo> stcItemRepoProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public STCItemUsecase_Factory(Provider<STCItemRepo> stcItemRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.stcItemRepoProvider = stcItemRepoProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  @Override
  public STCItemUsecase get() {
    // Queries the repository provider before the preferences provider, matching the constructor's
    // argument order.
    return newInstance(stcItemRepoProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static STCItemUsecase_Factory create(Provider<STCItemRepo> stcItemRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new STCItemUsecase_Factory(stcItemRepoProvider, cyvitecPreferencesProvider);
  }

  public static STCItemUsecase newInstance(STCItemRepo stcItemRepo,
      CyvitecPreferences cyvitecPreferences) {
    return new STCItemUsecase(stcItemRepo, cyvitecPreferences);
  }
}
