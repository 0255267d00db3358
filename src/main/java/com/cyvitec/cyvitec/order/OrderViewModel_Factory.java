/*
 * Creates OrderViewModel instances from four providers. get() resolves the menu use case, the
 * sold-out repository, the current user and the term status use case, in that order, and passes
 * them to newInstance, which calls the OrderViewModel constructor. create() only wraps the
 * providers in a new factory, and no view model is made until get() runs.
 */
package com.cyvitec.cyvitec.order;

import com.cyvitec.cyvitec.core.CurrentUser;
import com.cyvitec.cyvitec.core.TermStatusUsecase;
import com.cyvitec.cyvitec.core.utils.SoldOutRepo;
import com.cyvitec.cyvitec.order.menu.MenuUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<MenuUsecase> menuUsecaseProvider;

  private final Provider<SoldOutRepo> soldOutRepoProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<TermStatusUsecase> termStatusUsecaseProvider;

  public OrderViewModel_Factory(Provider<MenuUsecase> menuUsecaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider, Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusUsecaseProvider) {
    this.menuUsecaseProvider = menuUsecaseProvider;
    this.soldOutRepoProvider = soldOutRepoProvider;
    this.currentUserProvider = currentUserProvider;
    this.termStatusUsecaseProvider = termStatusUsecaseProvider;
  }

  @Override
  public OrderViewModel get() {
    // Each call builds a new OrderViewModel; nothing here caches it.
    return newInstance(menuUsecaseProvider.get(), soldOutRepoProvider.get(), currentUserProvider.get(), termStatusUsecaseProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<MenuUsecase> menuUsecaseProvider,
      Provider<SoldOutRepo> soldOutRepoProvider, Provider<CurrentUser> currentUserProvider,
      Provider<TermStatusUsecase> termStatusUsecaseProvider) {
    return new OrderViewModel_Factory(menuUsecaseProvider, soldOutRepoProvider, currentUserProvider, termStatusUsecaseProvider);
  }

  /**
   * Needs all four dependencies already resolved and adds no checks of its own.
   */
  public static OrderViewModel newInstance(MenuUsecase menuUsecase, SoldOutRepo soldOutRepo,
      CurrentUser currentUser, TermStatusUsecase termStatusUsecase) {
    return new OrderViewModel(menuUsecase, soldOutRepo, currentUser, termStatusUsecase);
  }
}
