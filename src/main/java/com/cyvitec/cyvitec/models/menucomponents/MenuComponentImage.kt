/*
 * Image URL pair where a null or blank darkUrl makes dark theme fall back to url.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class MenuComponentImage(
    val url: String,
    val darkUrl: String? = null,
)
