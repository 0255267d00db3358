/*
 * Builds the Material light and dark color sets from the palette. CyvitecTheme applies one of them
 * together with cyvitecTypography, and cyvitecColors picks which one. Callers may pass darkTheme
 * to force a mode; otherwise it follows the system setting.
 */
package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val LightThemeColors = lightColors(
    primary = CyvitecOrange,
    primaryVariant = CyvitecOrange2,
    secondary = Color.White,
    background = lightBg,
    surface = lightBg,
    error = Color.Red,
    onPrimary = CyvitecBlack,
    onSecondary = CyvitecBlack,
    onBackground = CyvitecBlack,
    onSurface = CyvitecBlack,
    onError = Color.White
)

/**
 * Primary is the same orange in both sets. Here secondary is black and onSecondary is white, the
 * reverse of the light set.
 */
val DarkThemeColors = darkColors(
    primary = CyvitecOrange,
    primaryVariant = CyvitecOrange2,
    secondary = Color.Black,
    background = darkBg,
    surface = darkBg,
    error = Color.Red,
    onPrimary = Color.Black,
    onSecondary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = Color.Black
)

/**
 * Returns one of the two top-level instances directly, so every caller shares the same Colors
 * object for each mode.
 */
@Composable
fun cyvitecColors(
    darkTheme: Boolean = isSystemInDarkTheme()
) = if (darkTheme) {
    DarkThemeColors
} else {
    LightThemeColors
}

@Composable
fun CyvitecTheme(
    content: @Composable () -> Unit
) {
    // No argument is passed to cyvitecColors, so this theme always tracks the system dark mode.
    MaterialTheme(
        colors = cyvitecColors(),
        typography = cyvitecTypography,
        content = content
    )
}
