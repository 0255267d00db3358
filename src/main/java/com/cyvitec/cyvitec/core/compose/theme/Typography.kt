/*
 * Defines the app's font family from two bundled font resources, one for normal weight and one for
 * bold, and builds a Material Typography on it. All thirteen text styles set that family and a
 * size, weight, letter spacing and line height, so composables reading the theme typography get
 * these metrics instead of the Material defaults.
 */
package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.cyvitec.cyvitec.R

/**
 * The styles below request only Normal or Bold, and each of those weights has an exact matching
 * font here.
 */
val cyvitecFamily = FontFamily(
    Font(R.font.sohne_buch, FontWeight.Normal),
    Font(R.font.sohne_halbfett, FontWeight.Bold)
)
/**
 * Each style sets fontFamily itself, so the defaultFontFamily argument never replaces it, because
 * Material fills in the default only where a style's family is null. Letter spacing follows size
 * in several styles, for example h1 uses -0.28sp on 28sp (minus 1%) and body2 uses 0.14sp on 14sp
 * (plus 1%).
 */
val cyvitecTypography = Typography(
    defaultFontFamily = cyvitecFamily,
    h1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = -0.28.sp,
        lineHeight = 30.sp,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = -0.24.sp,
        lineHeight = 28.sp,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 20.sp,
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.sp,
        lineHeight = 15.sp,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 28.sp,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.14.sp,
        lineHeight = 22.sp,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 28.sp,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.14.sp,
        lineHeight = 22.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.14.sp,
        lineHeight = 28.sp,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.14.sp,
        lineHeight = 22.sp,
    ),
    overline = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        fontFamily = cyvitecFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp,
    ),
)
