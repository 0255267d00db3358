package com.cyvitec.cyvitec.core.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class is used to configure the environment where the app points to
 *
 * @property cyvitecPreferences The preferences for the user
 *
 */
@Singleton
class EnvironmentUsecase @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val buildConfigProvider: BuildConfigProvider
) {
    /**
     * Check if the environment has been overridden from default
     * @return true if v1Url is different than what's defined in build config
     */
    fun environmentIsOveridden(): Boolean {
        val v1Url = cyvitecPreferences.v1Url
        // A null or empty stored URL counts as not overridden, matching how the getters fall back
        // to the build default.
        return if (v1Url.isNullOrEmpty()) {
            false
        } else {
            // A stored URL equal to the build default also counts as not overridden.
            v1Url != buildConfigProvider.v1Url
        }
    }

    /**
     * Returns the url for the v1 api
     * @return v1 url from preferences, or the build config default if it hasn't been defined
     */
    fun getV1Url(): String {
        val v1Url = cyvitecPreferences.v1Url
        // Empty is treated like null, so clearing the preference restores the build config URL.
        // Each getter falls back on its own; only v1 decides environmentIsOveridden.
        return if (v1Url.isNullOrEmpty()) {
            buildConfigProvider.v1Url
        } else {
            v1Url
        }
    }

    /**
     * Returns the url for the v0 api
     * @return v0 url from preferences, or the build config default if it hasn't been defined
     */
    fun getV0Url(): String {
        val v0Url = cyvitecPreferences.v0Url
        return if (v0Url.isNullOrEmpty()) {
            buildConfigProvider.v0Url
        } else {
            v0Url
        }
    }

    /**
     * Returns the url for the CDN
     * @return CDN url from preferences, or the build config default if it hasn't been defined
     */
    fun getCDNUrl(): String {
        val cdnUrl = cyvitecPreferences.cdnUrl
        return if (cdnUrl.isNullOrEmpty()) {
            buildConfigProvider.cdnUrl
        } else {
            cdnUrl
        }
    }

    /**
     * Returns the url for the menu delivery generator
     * @return Menu Delivery url from preferences, or the build config default if it hasn't been defined
     */
    fun menuDeliveryUrl(): String {
        // The stored menuServiceUrl overrides the build's menuDeliveryUrl.
        val menuServiceUrl = cyvitecPreferences.menuServiceUrl
        return if (menuServiceUrl.isNullOrEmpty()) {
            buildConfigProvider.menuDeliveryUrl
        } else {
            menuServiceUrl
        }
    }
}
