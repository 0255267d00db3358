/*
 * Banner data with required id and title, and nullable button title, image and button action.
 */
package com.cyvitec.cyvitec.models.network

data class ActionBanner(
    val id: String,
    val title: String,
    val buttonTitle: String?,
    val image: String?,
    val buttonAction: ActionBannerButton?,
)
