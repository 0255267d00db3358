/*
 * Defines the app's fixed color palette, plus composable helpers that pick a light or dark variant
 * from the system dark-mode setting. The helpers read isSystemInDarkTheme on each call, so they
 * only work inside composable code, while the plain vals can be used anywhere.
 */
package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val lightBg = Color(0xFFFAFAFA)
val darkBg = Color(0xFF212121)

val CyvitecLightOrange = Color(0xFFF5DDD0)
val CyvitecOrange = Color(0xFFFF6A1B)
val CyvitecOrange2 = Color(0xFFCC5516)

val CyvitecBlack3 = Color(0xFFA64512)
val CyvitecBlack = Color(0xFF39392D)

val CyvitecGrey0 = Color(0xFFF8F8F5)
val CyvitecGrey1 = Color(0xFFF4F4F0)
val CyvitecGrey2 = Color(0xFFEFEFEB)
val CyvitecGrey3 = Color(0xFFE7E7E2)
val CyvitecGrey4 = Color(0xFFD5D5D0)
val CyvitecGrey5 = Color(0xFFCCCCC7)
val CyvitecGrey6 = Color(0xFFC3C3BE)
val CyvitecGrey7 = Color(0xFFBABAB5)
val CyvitecGrey8 = Color(0xFF878782)
val CyvitecGrey9 = Color(0xFF6F6F6A)
val CyvitecGrey10 = Color(0xFF55554F)

val CyvitecLime = Color(0xFFEBD71E)
val CyvitecGreen = Color(0xFF0AB941)
val CyvitecRed = Color(0xFFFF1E0A)

val CyvitecPromoGreen = Color(0xFF247C15)

/**
 * Parses with android.graphics.Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB
 * and throws IllegalArgumentException for anything else; "#FF6A1B" gives the same value as
 * CyvitecOrange.
 */
fun String.hexToColor(): Color = Color(android.graphics.Color.parseColor(this))

@Composable
fun grey2() = if (isSystemInDarkTheme()) CyvitecBlack else CyvitecGrey2

@Composable
fun grey4() = if (isSystemInDarkTheme()) CyvitecGrey7 else CyvitecGrey4

@Composable
fun grey8() = if (isSystemInDarkTheme()) CyvitecGrey2 else CyvitecGrey8

@Composable
fun grey9() = if (isSystemInDarkTheme()) CyvitecGrey1 else CyvitecGrey9

@Composable
fun backgroundInverseColor() = if (isSystemInDarkTheme()) Color.White else CyvitecBlack

/**
 * Keep in step with CyvitecBlack: the light value is the same ARGB as 0xFF39392D. Both are opaque.
 */
@Composable
fun textColorHex() = if (isSystemInDarkTheme()) "#FFFFFFFF" else "#ff39392D"

/**
 * The two positional arguments are the checked thumb and checked track colors. The unchecked thumb
 * and track both use grey4, so a switch that is off shows one color.
 */
@Composable
fun cyvitecSwitchColors(): SwitchColors = SwitchDefaults.colors(
    CyvitecOrange,
    CyvitecLightOrange,
    uncheckedThumbColor = grey4(),
    uncheckedTrackColor = grey4(),
    disabledCheckedThumbColor = CyvitecGrey5,
    disabledCheckedTrackColor = CyvitecGrey5,
)
