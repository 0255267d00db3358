/*
 * Pairs a required title with an optional icon image.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class ImageFlair(
    val title: String,
    val icon: MenuComponentImage?
)
