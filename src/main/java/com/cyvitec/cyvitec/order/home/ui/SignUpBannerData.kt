/*
 * Holds the title, image, button text and redirect target of a sign-up banner, with its colours
 * kept as strings in separate light and dark variants.
 */
package com.cyvitec.cyvitec.order.home.ui

import com.cyvitec.cyvitec.order.SignUpRedirectState

data class SignUpBannerData(
    val title: String,
    val imageUrl: String,
    val buttonColorLight: String,
    val buttonColorDark: String,
    val backgroundLight: String,
    val backgroundDark: String,
    val titleColorLight: String,
    val titleColorDark: String,
    val buttonText: String,
    val redirectSignUp: SignUpRedirectState,
)
