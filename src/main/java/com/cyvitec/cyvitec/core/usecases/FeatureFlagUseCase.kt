/*
 * Fetches feature flags from the CDN service, caches them in memory keyed by feature name, and
 * answers whether a named feature is enabled. The first lookup loads the flags lazily, and
 * loadFlags can also be called directly to refresh them.
 */
package com.cyvitec.cyvitec.core.usecases

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.models.FeatureFlag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagUseCase @Inject constructor(private val cdnApiService: CDNApiService) {
    private var flags: Map<String, FeatureFlag>? = null

    suspend fun isFeatureEnabled(feature: String): Boolean {
        // If the load fails, flags stays null, so the next call fetches again.
        if (flags == null) {
            loadFlags()
        }

        // Unknown features and a failed first load both give false.
        return flags?.get(feature)?.enabled == true
    }

    suspend fun loadFlags() {
        val resp = cdnApiService.getFeatureFlags()
        // On failure the previously loaded flags are kept
        when (resp) {
            is ApiResult.Success -> {
                // If two flags share a feature name, the later one wins.
                flags = resp.value.featureFlags.associateBy { it.feature }
            }

            else -> {}
        }

    }

}

const val WEB_MEAL_PLAN_SIGNUP = "webMealPlanSignup"
const val DEFAULT_TO_MEAL_EXTRA_COMPONENT = "defaultToMealExtraComponent"
const val CONNECT_OVEN_BANNER_HOME = "connectOvenBannerHomeTab"
const val CONNECT_OVEN_BANNER_COOKING= "connectOvenBannerCookingTab"
const val CONNECT_OVEN_BANNER_SETTINGS = "connectOvenBannerSettingsTab"
const val SURCHARGE_PROMPT = "surchargePrompt"
