package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Other spellings the screens import for the palette, typography and shapes. They live in their
 * own file because `cyvitecOrange` and `CyvitecOrange` would share one JVM getter name.
 */
val cyvitecOrange = CyvitecOrange
val cyvitecOrange2 = CyvitecOrange2
val cyvitecBlack = CyvitecBlack
val cyvitecGreen = CyvitecGreen
val cyvitecGrey2 = CyvitecGrey2
val cyvitecGrey3 = CyvitecGrey3
val cyvitecGrey6 = CyvitecGrey6
val cyvitecGrey7 = CyvitecGrey7
val cyvitecGrey10 = CyvitecGrey10
val CyvitecWhite = Color.White

val CyvitecTypography = cyvitecTypography

val MarketplaceCornerShape = marketplaceCornerShape
