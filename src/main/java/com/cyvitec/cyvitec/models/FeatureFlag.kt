/*
 * A named feature flag whose enabled state comes from per-platform settings.
 */
package com.cyvitec.cyvitec.models

data class FeatureFlag(
        val feature: String,
        private val platforms: Platforms
)
{
        /**
         * Reads only the android entry of platforms, so any other platform value has no effect
         * here.
         */
        val enabled: Boolean
                get() {
                        return platforms.android
                }
}
