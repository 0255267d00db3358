/*
 * Sign-up prompt content: title, image, button text and separate light and dark colors.
 */
package com.cyvitec.cyvitec.models

data class SignUpData (
    val title: String,
    val imageUrl: String,
    val buttonColorLight: String,
    val buttonColorDark: String,
    val backgroundLight: String,
    val backgroundDark: String,
    val titleColorLight: String,
    val titleColorDark: String,
    val buttonText: String
)
