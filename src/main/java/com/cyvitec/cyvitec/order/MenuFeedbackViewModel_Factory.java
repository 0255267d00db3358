/*
 * Creates MenuFeedbackViewModel objects, each holding a MenuFeedbackUseCase. get resolves the
 * use-case provider and passes the result to newInstance, which calls the view model constructor.
 * create wraps a provider in a new factory. Each get builds a separate view model, so any reuse
 * must come from the caller.
 */
package com.cyvitec.cyvitec.order;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuFeedbackViewModel_Factory implements Factory<MenuFeedbackViewModel> {
  private final Provider<MenuFeedbackUseCase> menuFeedbackUseCaseProvider;

  public MenuFeedbackViewModel_Factory(
      Provider<MenuFeedbackUseCase> menuFeedbackUseCaseProvider) {
    this.menuFeedbackUseCaseProvider = menuFeedbackUseCaseProvider;
  }

  @Override
  public MenuFeedbackViewModel get() {
    return newInstance(menuFeedbackUseCaseProvider.get());
  }

  public static MenuFeedbackViewModel_Factory create(
      Provider<MenuFeedbackUseCase> menuFeedbackUseCaseProvider) {
    return new MenuFeedbackViewModel_Factory(menuFeedbackUseCaseProvider);
  }

  public static MenuFeedbackViewModel newInstance(MenuFeedbackUseCase menuFeedbackUseCase) {
    return new MenuFeedbackViewModel(menuFeedbackUseCase);
  }
}
