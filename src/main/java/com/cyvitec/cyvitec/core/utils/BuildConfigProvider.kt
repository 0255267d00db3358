package com.cyvitec.cyvitec.core.utils

import com.cyvitec.cyvitec.BuildConfig

/**
 * Provides access to values defined at build time for the current product flavor
 * and build type.
 *
 * @property isDebug True if build type flavor is debug
 * @property v0Url v0 API Url
 * @property cdnUrl CDN Url
 * @property flavor product flavor defined in the build
 * @property buildType build type flavor
 * @property isDev true if the build targets the dev environment
 */
interface BuildConfigProvider {
    /**
     * Every member defaults to the generated BuildConfig value, so an implementation overrides
     * only what differs; BuildConfigProviderImpl overrides nothing.
     */
    val v0Url: String
        get() = BuildConfig.V0_URL

    /**
     * EnvironmentUsecase compares the stored v1 URL against this value to decide whether the
     * environment is overridden.
     */
    val v1Url: String
        get() = BuildConfig.V1_URL

    val v2Url: String
        get() = BuildConfig.V2_URL

    val menuDeliveryUrl: String
        get() = BuildConfig.MENU_DELIVERY_URL

    val cdnUrl: String
        get() = BuildConfig.CDN_URL

    val flavor: String
        get() = BuildConfig.FLAVOR

    val buildType: String
        get() = BuildConfig.BUILD_TYPE

    val appId: String
        get() = BuildConfig.APPLICATION_ID

    val versionCode: Int
        get() = BuildConfig.VERSION_CODE

    val versionName: String
        get() = BuildConfig.VERSION_NAME

    val isDebug: Boolean
        get() = BuildConfig.DEBUG

    val isDev: Boolean
        get() = BuildConfig.IS_DEV
}
