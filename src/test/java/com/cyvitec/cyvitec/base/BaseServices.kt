/*
 * Builds, for one test, the app's network services and Room database by calling the app's provider
 * functions directly, in the order they depend on each other. Properties initialize top to bottom,
 * so context, prefs and env exist before any service is built from them. The single prefs instance
 * is passed to env, to the HTTP client builder and to several services, so a token a test writes
 * to prefs is seen by the requests that follow. The value() extension unwraps an ApiResult or
 * fails the test with the whole result in its message.
 */
package com.cyvitec.cyvitec.base

import com.cyvitec.cyvitec.TestBackend
import com.cyvitec.cyvitec.core.di.AppModule
import com.cyvitec.cyvitec.core.di.DaoModule
import com.cyvitec.cyvitec.core.di.NetworkModule
import com.cyvitec.cyvitec.core.utils.BuildConfigProviderImpl
import com.cyvitec.cyvitec.core.utils.EnvironmentUsecase
import com.slack.eithernet.ApiResult

/** The app's singletons built by its own Hilt provider functions (AppModule, DaoModule, NetworkModule). */
class BaseServices {
    private val context = TestBackend.context
    /**
     * Public so tests can change stored values such as jwtToken between calls on the services
     * built here.
     */
    val prefs = AppModule.provideCyvitecPreferences(AppModule.providesSharedPreferences(context), AppModule.provideTimeUtils())
    /**
     * URLs are derived from env while this object is constructed, which is why every test signs in
     * or points the app at the backend before calling BaseServices().
     */
    private val env = EnvironmentUsecase(prefs, BuildConfigProviderImpl)
    private val client = NetworkModule.providesCyvitecHttpClientBuilder(prefs)
    private val v1Url = NetworkModule.providesV1Url(env)
    private val cdnUrl = NetworkModule.providesCDNUrl(env)
    val v0 = NetworkModule.provideApiService(prefs, NetworkModule.providesV0Url(env))
    val v0Cache = NetworkModule.providesV0CacheApiService(context, prefs, NetworkModule.providesV0Url(env))
    val login = NetworkModule.providesLoginAPiService(NetworkModule.providesV0Url(env))
    /**
     * v1 and v2 share one client built from prefs, while v1Cache and leverator reuse the same V1
     * base URL.
     */
    val v1 = NetworkModule.provideV1ApiService(client, v1Url)
    val v1Cache = NetworkModule.provideV1CacheApi(context, prefs, v1Url)
    val v2 = NetworkModule.providesV2Api(client, NetworkModule.providesV2Url(env))
    val cdn = NetworkModule.provideCDNController(cdnUrl)
    val cdnCache = NetworkModule.provideCDNCacheController(context, cdnUrl)
    val menu = NetworkModule.provideMenuDeliveryService(prefs, NetworkModule.providesMenuServiceUrl(env))
    val leverator = NetworkModule.provideLeveratorApi(prefs, v1Url)
    /**
     * Lazy, so the database opens only when db or a DAO is first read, and both DAOs come from
     * that one database.
     */
    val db by lazy { AppModule.provideCyvitecDb(context) }
    val mealSummaryDao by lazy { DaoModule.provideMealSummaryDao(db) }
    val mealTagDao by lazy { DaoModule.provideMealTagDao(db) }
}

/** The success value, or the failure in the assertion message. */
fun <T : Any> ApiResult<T, *>.value(): T = (this as? ApiResult.Success)?.value ?: throw AssertionError("Expected success, got $this")
