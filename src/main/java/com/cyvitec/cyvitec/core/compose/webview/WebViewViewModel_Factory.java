/*
 * Dagger factory that builds a WebViewViewModel from a CyvitecPreferences. get() resolves the
 * preferences through its provider and passes them to newInstance.
 */
package com.cyvitec.cyvitec.core.compose.webview;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<CyvitecPreferences> preferencesProvider;

  public WebViewViewModel_Factory(Provider<CyvitecPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Each call asks the provider again and constructs a new WebViewViewModel.
    return newInstance(preferencesProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<CyvitecPreferences> preferencesProvider) {
    return new WebViewViewModel_Factory(preferencesProvider);
  }

  /**
   * Static path for callers that already hold a CyvitecPreferences instance.
   */
  public static WebViewViewModel newInstance(CyvitecPreferences preferences) {
    return new WebViewViewModel(preferences);
  }
}
