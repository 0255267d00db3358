/*
 * Dagger factory for ShoppingListRepo. get resolves the ShoppingListDao provider and constructs a
 * new repository on every call, and newInstance builds one from a DAO already in hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.db.ShoppingListDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListRepo_Factory implements Factory<ShoppingListRepo> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public ShoppingListRepo_Factory(Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public ShoppingListRepo get() {
    // The DAO is fetched from the provider on each call, so its binding's scope decides whether
    // separate repositories share one DAO instance.
    return newInstance(shoppingListDaoProvider.get());
  }

  public static ShoppingListRepo_Factory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new ShoppingListRepo_Factory(shoppingListDaoProvider);
  }

  public static ShoppingListRepo newInstance(ShoppingListDao shoppingListDao) {
    return new ShoppingListRepo(shoppingListDao);
  }
}
