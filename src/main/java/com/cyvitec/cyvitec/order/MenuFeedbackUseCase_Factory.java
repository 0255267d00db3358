/*
 * Produces MenuFeedbackUseCase objects from a MenuFeedbackRepo and CyvitecPreferences. Both
 * providers are held as fields and resolved afresh on each get, repository first. The results are
 * passed to newInstance, which calls the use-case constructor in the same order. create builds a
 * factory from providers, while newInstance suits callers that already hold both values.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuFeedbackUseCase_Factory implements Factory<MenuFeedbackUseCase> {
  private final Provider<MenuFeedbackRepo> menuFeedbackRepoProvider;

  private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

  public MenuFeedbackUseCase_Factory(Provider<MenuFeedbackRepo> menuFeedbackRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    this.menuFeedbackRepoProvider = menuFeedbackRepoProvider;
    this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
  }

  // Every call makes a new use case from freshly resolved dependencies.
  @Override
  public MenuFeedbackUseCase get() {
    return newInstance(menuFeedbackRepoProvider.get(), cyvitecPreferencesProvider.get());
  }

  public static MenuFeedbackUseCase_Factory create(
      Provider<MenuFeedbackRepo> menuFeedbackRepoProvider,
      Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
    return new MenuFeedbackUseCase_Factory(menuFeedbackRepoProvider, cyvitecPreferencesProvider);
  }

  public static MenuFeedbackUseCase newInstance(MenuFeedbackRepo menuFeedbackRepo,
      CyvitecPreferences cyvitecPreferences) {
    return new MenuFeedbackUseCase(menuFeedbackRepo, cyvitecPreferences);
  }
}
