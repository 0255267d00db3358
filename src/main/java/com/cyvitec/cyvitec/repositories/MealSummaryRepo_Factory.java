/*
 * Dagger factory for MealSummaryRepo, which needs the v1 API service, the AppDatabase, a
 * MealTagDao and a MealSummaryDao. get resolves all four providers and constructs a new repository
 * on every call, and newInstance accepts the four values directly.
 */
package com.cyvitec.cyvitec.repositories;

import com.cyvitec.cyvitec.api.CyvitecApiV1Service;
import com.cyvitec.cyvitec.db.AppDatabase;
import com.cyvitec.cyvitec.db.MealSummaryDao;
import com.cyvitec.cyvitec.db.MealTagDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealSummaryRepo_Factory implements Factory<MealSummaryRepo> {
  /**
   * The four provider fields are kept in the same order as the repository's constructor
   * parameters, and both get and newInstance depend on that order.
   */
  private final Provider<CyvitecApiV1Service> v1ApiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MealTagDao> tagDaoProvider;

  private final Provider<MealSummaryDao> mealSummaryDaoProvider;

  public MealSummaryRepo_Factory(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<MealTagDao> tagDaoProvider,
      Provider<MealSummaryDao> mealSummaryDaoProvider) {
    this.v1ApiServiceProvider = v1ApiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.mealSummaryDaoProvider = mealSummaryDaoProvider;
  }

  @Override
  public MealSummaryRepo get() {
    // Providers are resolved left to right: API service, database, tag DAO, then summary DAO. If
    // any provider throws, no repository is built.
    return newInstance(v1ApiServiceProvider.get(), appDatabaseProvider.get(), tagDaoProvider.get(), mealSummaryDaoProvider.get());
  }

  public static MealSummaryRepo_Factory create(Provider<CyvitecApiV1Service> v1ApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<MealTagDao> tagDaoProvider,
      Provider<MealSummaryDao> mealSummaryDaoProvider) {
    // Returns a new factory on each call. The providers are stored without being resolved, so
    // nothing is created until get runs.
    return new MealSummaryRepo_Factory(v1ApiServiceProvider, appDatabaseProvider, tagDaoProvider, mealSummaryDaoProvider);
  }

  public static MealSummaryRepo newInstance(CyvitecApiV1Service v1ApiService, AppDatabase appDatabase,
      MealTagDao tagDao, MealSummaryDao mealSummaryDao) {
    // The database and the two DAOs are passed as separate arguments, so a caller may supply DAOs
    // that do not come from this database.
    return new MealSummaryRepo(v1ApiService, appDatabase, tagDao, mealSummaryDao);
  }
}
