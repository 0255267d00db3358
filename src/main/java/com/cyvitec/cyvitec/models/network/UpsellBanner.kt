/*
 * Describes a banner: an enabled flag, a title, an optional image and button title, and a menu
 * action.
 */
package com.cyvitec.cyvitec.models.network

data class UpsellBanner(
        val enabled: Boolean,
        val image: String?,
        val title: String,
        val buttonTitle: String?,
        val menuAction: String
)
