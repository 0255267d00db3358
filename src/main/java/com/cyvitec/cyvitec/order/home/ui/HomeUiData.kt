/*
 * Carries a single image URL, which may be null, for home UI.
 */
package com.cyvitec.cyvitec.order.home.ui

data class HomeUiData(
    val imageUrl: String?,
)
