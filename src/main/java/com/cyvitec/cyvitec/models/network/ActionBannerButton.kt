/*
 * Pairs an actionIdentifier string with an ActionBannerAction, both non-null.
 */
package com.cyvitec.cyvitec.models.network

data class ActionBannerButton(
    val actionIdentifier: String,
    val action: ActionBannerAction,
)
