/*
 * Dagger factory that opens the AppDatabase by passing a Context to AppModule.provideCyvitecDb.
 */
package com.cyvitec.cyvitec.core.di;

import android.content.Context;

import com.cyvitec.cyvitec.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCyvitecDbFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCyvitecDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched from its provider on every call before the module method runs.
    return provideCyvitecDb(contextProvider.get());
  }

  public static AppModule_ProvideCyvitecDbFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCyvitecDbFactory(contextProvider);
  }

  public static AppDatabase provideCyvitecDb(Context context) {
    // checkNotNullFromProvides makes a null database from the module fail here, not at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCyvitecDb(context));
  }
}
