/*
 * Text shadow settings where color, darkColor and radius may each be null.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class MenuComponentTextShadow(
    val color: String? = null,
    val darkColor: String? = null,
    val radius: Int? = null,
)
