/*
 * Registers application-wide Hilt bindings for the Room database, preferences, work scheduling,
 * image loading, logging and the helpers that combine these with API services. Most bindings are
 * scoped @Singleton, so Hilt builds each once per application component and hands the same object
 * to every consumer. Preferences sit at the root of the graph: the default SharedPreferences and
 * TimeUtil build CyvitecPreferences. That object feeds the API services from NetworkModule, and
 * together with them it builds CurrentOven, CurrentUser and MealHelper. Hilt works out this build
 * order from the declared parameters, so providers never call each other directly.
 */
package com.cyvitec.cyvitec.core.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import androidx.work.WorkManager

import coil.ImageLoader

import com.google.firebase.messaging.FirebaseMessaging
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.CyvitecLogger
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.coroutines.CyvitecDispatchers
import com.cyvitec.cyvitec.core.coroutines.CyvitecDispatchersImpl
import com.cyvitec.cyvitec.core.utils.BuildConfigProvider
import com.cyvitec.cyvitec.core.utils.BuildConfigProviderImpl
import com.cyvitec.cyvitec.core.utils.buildImageLoader
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.TimeUtil
import com.cyvitec.cyvitec.core.utils.TimeUtilImpl
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.db.AppDatabase
import com.cyvitec.cyvitec.db.getRoomDb
import com.cyvitec.cyvitec.start.FirebaseMessagingHelper
import com.cyvitec.cyvitec.start.FirebaseMessagingImpl
import com.cyvitec.cyvitec.subscription.orderhistory.MealHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Every DAO in DaoModule is read from this one database object, so scoping it as a singleton
     * also means all DAOs come from the same database instance.
     */
    @Provides
    @Singleton
    fun provideCyvitecDb(@ApplicationContext context: Context): AppDatabase = getRoomDb(context)

    /**
     * MealHelper receives the v1 cache service rather than the plain CyvitecApiV1Service, plus the
     * shared preferences singleton.
     */
    @Provides
    @Singleton
    fun providesMealHelper(
        v1CacheApiService: V1CacheApiService,
        cyvitecPreferences: CyvitecPreferences
    ): MealHelper {
        return MealHelper(v1CacheApiService, cyvitecPreferences)
    }

    /**
     * WorkManager.getInstance returns the process-wide instance for this application, so the scope
     * adds no second copy.
     */
    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext context: Context
    ): WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * CyvitecDispatchersImpl is a Kotlin object, so every consumer already gets the same instance,
     * even without the scope.
     */
    @Provides
    @Singleton
    fun provideDispatchers(): CyvitecDispatchers {
        return CyvitecDispatchersImpl
    }

    @Provides
    @Singleton
    fun provideCurrentOven(
        apiService: CyvitecApiService,
        cyvitecPreferences: CyvitecPreferences
    ): CurrentOven {
        return CurrentOven(apiService, cyvitecPreferences)
    }

    /**
     * CurrentUser talks to the v1 service, while CurrentOven above uses the v0 CyvitecApiService.
     * Both share the same CyvitecPreferences singleton.
     */
    @Provides
    @Singleton
    fun providesCurrentUser(
        apiV1Service: CyvitecApiV1Service,
        cyvitecPreferences: CyvitecPreferences,
        @ApplicationContext context: Context
    ) = CurrentUser(apiV1Service, cyvitecPreferences, context)

    /**
     * This is the default preferences file for the application context. It is the only
     * SharedPreferences binding, so CyvitecPreferences reads and writes this file.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideTimeUtils(): TimeUtil {
        return TimeUtilImpl()
    }

    @Provides
    @Singleton
    fun provideCyvitecPreferences(
        sharedPreferences: SharedPreferences,
        timeUtil: TimeUtil
    ) = CyvitecPreferences(sharedPreferences, timeUtil)

    @Provides
    @Singleton
    fun providesCoilLoader(@ApplicationContext context: Context): ImageLoader =
        buildImageLoader(context)

    /**
     * OrderHelper is a plain data class in this package with no injectable constructor, so it
     * needs this provider; its four inputs are not provided in this module and must be bound
     * elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideOrderHelper(
        termHelper: TermHelper,
        planHelper: PlanHelper,
        selectionHelper: SelectionHelper,
        termStatusMap: TermStatusUsecase
    ) = OrderHelper(termHelper, planHelper, selectionHelper, termStatusMap)

    /**
     * CyvitecLoggerImpl is referenced as an object, not constructed, so the same instance is
     * returned whether or not the scope is applied.
     */
    @Provides
    @Singleton
    fun provideCyvitecLogger(): CyvitecLogger = CyvitecLoggerImpl

    @Provides
    fun providesFirebaseMessaging(): FirebaseMessagingHelper {
        return FirebaseMessagingImpl(FirebaseMessaging.getInstance())
    }

    @Provides
    @Singleton
    fun providesBuildConfigProvider(): BuildConfigProvider {
        return BuildConfigProviderImpl
    }
}
