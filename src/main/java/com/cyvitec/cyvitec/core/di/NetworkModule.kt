/*
 * Builds the network service clients and the base URLs they target. Every URL comes from
 * EnvironmentUsecase and is bound as a String under a @Named key, and each service provider asks
 * for the key it needs. Only the v1 and v2 services take the one named OkHttpClient; the others
 * build through their own factory functions from CyvitecPreferences, the Context or the URL alone.
 * Because the URL strings are scoped @Singleton, each is read from EnvironmentUsecase once per
 * application component.
 */
package com.cyvitec.cyvitec.core.di

import android.content.Context

import com.cyvitec.cyvitec.api.AirtableApiService
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.api.CDNCacheApiService
import com.cyvitec.cyvitec.api.LeveratorApiService
import com.cyvitec.cyvitec.api.MenuDeliveryService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.api.CyvitecApiV2Service
import com.cyvitec.cyvitec.api.V0CacheApiService
import com.cyvitec.cyvitec.api.V1CacheApiService
import com.cyvitec.cyvitec.api.defaultHttpClientBuilder
import com.cyvitec.cyvitec.core.utils.EnvironmentUsecase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.start.LoginApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    private const val cyvitecHttpClient = "cyvitecHttpClient"
    private const val v0UrlKey = "v0Url"
    private const val v1UrlKey = "v1Url"
    private const val v2UrlKey = "v2Url"
    private const val cdnUrlKey = "cdnUrl"
    private const val menuDeliveryUrlKey = "menuDeliveryUrl"

    /**
     * The single OkHttpClient built here is injected only by the v1 and v2 service providers; the
     * other services do not take it.
     */
    @Provides
    @Named(cyvitecHttpClient)
    @Singleton
    fun providesCyvitecHttpClientBuilder(
        cyvitecPreferences: CyvitecPreferences
    ): OkHttpClient {
        return defaultHttpClientBuilder(cyvitecPreferences).build()
    }

    // The v2 API is served from the same base URL as v1.
    @Provides
    @Named(v2UrlKey)
    @Singleton
    fun providesV2Url(
        environmentUsecase: EnvironmentUsecase
    ): String {
        return environmentUsecase.getV1Url()
    }

    /**
     * Because the v2 key resolves through getV1Url, this service currently gets the same base URL
     * as v1; changing providesV2Url alone would redirect only this service.
     */
    @Provides
    @Singleton
    fun providesV2Api(
        @Named(cyvitecHttpClient) okhttpClient: OkHttpClient,
        @Named(v2UrlKey) v2Url: String
    ): CyvitecApiV2Service {
        return CyvitecApiV2Service.buildClient(
            okHttpClient = okhttpClient,
            url = v2Url
        )
    }

    @Provides
    @Named(v1UrlKey)
    @Singleton
    fun providesV1Url(
        environmentUsecase: EnvironmentUsecase
    ): String {
        return environmentUsecase.getV1Url()
    }


    /**
     * The cache variant of the v1 service takes the Context and preferences instead of the shared
     * OkHttpClient.
     */
    @Provides
    @Singleton
    fun provideV1CacheApi(
        @ApplicationContext context: Context,
        cyvitecPreferences: CyvitecPreferences,
        @Named(v1UrlKey) v1Url: String
    ): V1CacheApiService {
        return V1CacheApiService.buildClient(
            context = context,
            url = v1Url,
            cyvitecPreferences = cyvitecPreferences,
        )
    }

    @Provides
    @Singleton
    fun provideV1ApiService(
        @Named(cyvitecHttpClient) okhttpClient: OkHttpClient,
        @Named(v1UrlKey) v1Url: String
    ): CyvitecApiV1Service {
        return CyvitecApiV1Service.buildClient(
            okHttpClient = okhttpClient,
            url = v1Url
        )
    }

    /**
     * The menu delivery URL has its own key, so this service is the only one in this module not
     * tied to the v0, v1 or CDN base.
     */
    @Provides
    @Named(menuDeliveryUrlKey)
    @Singleton
    fun providesMenuServiceUrl(
        environmentUsecase: EnvironmentUsecase
    ): String {
        return environmentUsecase.menuDeliveryUrl()
    }

    @Provides
    @Singleton
    fun provideMenuDeliveryService(
        cyvitecPreferences: CyvitecPreferences,
        @Named(menuDeliveryUrlKey) menuDeliveryUrl: String
    ): MenuDeliveryService {
        return MenuDeliveryService.buildClient(
            cyvitecPreferences = cyvitecPreferences,
            url = menuDeliveryUrl
        )
    }

    @Provides
    @Named(cdnUrlKey)
    @Singleton
    fun providesCDNUrl(
        environmentUsecase: EnvironmentUsecase
    ): String {
        return environmentUsecase.getCDNUrl()
    }

    /**
     * Both CDN services share one URL: the cache variant also receives the Context, the plain one
     * only the base URL.
     */
    @Provides
    @Singleton
    fun provideCDNCacheController(
        @ApplicationContext context: Context,
        @Named(cdnUrlKey) cdnurl: String
    ): CDNCacheApiService {
        return CDNCacheApiService.buildClient(
            context = context,
            url = cdnurl,
        )
    }

    @Provides
    @Singleton
    fun provideCDNController(
        @Named(cdnUrlKey) cdnurl: String
    ): CDNApiService {
        return CDNApiService.buildClient(
            baseUrl = cdnurl,
        )
    }

    /**
     * The v0 URL feeds three services: the main CyvitecApiService, the login service, which
     * receives no preferences, and the short cache client.
     */
    @Provides
    @Named(v0UrlKey)
    @Singleton
    fun providesV0Url(
        environmentUsecase: EnvironmentUsecase
    ): String {
        return environmentUsecase.getV0Url()
    }

    @Provides
    @Singleton
    fun provideApiService(
        cyvitecPreferences: CyvitecPreferences,
        @Named(v0UrlKey) v0Url: String
    ): CyvitecApiService {
        return CyvitecApiService.buildClient(
            cyvitecPreferences = cyvitecPreferences,
            url = v0Url
        )
    }

    @Provides
    @Singleton
    fun providesLoginAPiService(
        @Named(v0UrlKey) url: String
    ): LoginApiService {
        return LoginApiService.build(
            url = url
        )
    }

    /**
     * This uses buildShortClient rather than a buildClient factory; its client settings come from
     * that function, not from this module.
     */
    @Provides
    @Singleton
    fun providesV0CacheApiService(
        @ApplicationContext context: Context,
        cyvitecPreferences: CyvitecPreferences,
        @Named(v0UrlKey) url: String
    ): V0CacheApiService {
        return V0CacheApiService.buildShortClient(
            context = context,
            cyvitecPreferences = cyvitecPreferences,
            url = url
        )
    }

    /**
     * Airtable and Leverator are served under the v1 URL, so they follow the environment setting
     * like the other services.
     */
    @Provides
    @Singleton
    fun provideAirtableApiService(
        cyvitecPreferences: CyvitecPreferences,
        @Named(v1UrlKey) v1Url: String
    ): AirtableApiService {
        return AirtableApiService.buildClient(
            cyvitecPreferences = cyvitecPreferences,
            url = v1Url
        )
    }

    @Provides
    @Singleton
    fun provideLeveratorApi(
        cyvitecPreferences: CyvitecPreferences,
        @Named(v1UrlKey) v1Url: String
    ): LeveratorApiService {
        return LeveratorApiService.buildClient(
            cyvitecPreferences = cyvitecPreferences,
            url = v1Url
        )
    }
}
