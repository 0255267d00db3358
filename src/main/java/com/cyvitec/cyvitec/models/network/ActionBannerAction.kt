/*
 * Action record with title, storyboard name, view controller identifier and deep link, all
 * non-null strings.
 */
package com.cyvitec.cyvitec.models.network

data class ActionBannerAction(
    val id: String,
    val title: String,
    val storyboardName: String,
    val viewControllerIdentifier: String,
    val deepLink: String,
)
