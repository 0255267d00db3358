/*
 * Dagger factory for LeveratorPushRepo backed by a LeveratorDao. get resolves the DAO provider and
 * constructs a new repository on every call, and newInstance builds one from a DAO already in
 * hand.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.db.LeveratorDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeveratorPushRepo_Factory implements Factory<LeveratorPushRepo> {
  private final Provider<LeveratorDao> leveratorPushDaoProvider;

  public LeveratorPushRepo_Factory(Provider<LeveratorDao> leveratorPushDaoProvider) {
    this.leveratorPushDaoProvider = leveratorPushDaoProvider;
  }

  @Override
  public LeveratorPushRepo get() {
    // The DAO is fetched from the provider on each call, so its binding's scope decides whether
    // separate repositories share one DAO instance.
    return newInstance(leveratorPushDaoProvider.get());
  }

  public static LeveratorPushRepo_Factory create(
      Provider<LeveratorDao> leveratorPushDaoProvider) {
    return new LeveratorPushRepo_Factory(leveratorPushDaoProvider);
  }

  public static LeveratorPushRepo newInstance(LeveratorDao leveratorPushDao) {
    return new LeveratorPushRepo(leveratorPushDao);
  }
}
