/*
 * Wraps the list of feature flags in one model.
 */
package com.cyvitec.cyvitec.models

data class FeatureFlags(
        val featureFlags: List<FeatureFlag>
)
