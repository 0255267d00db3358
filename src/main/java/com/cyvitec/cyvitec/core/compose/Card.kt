/*
 * Supplies a clickable Material card with shared default width, padding and elevation, which
 * callers can override through their own modifier, shape, colour or elevation.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fills the width and insets the card 16dp horizontally and 8dp vertically, so two stacked cards
 * end up 16dp apart.
 */
val cardModifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)

val CARD_VIEW_ELEVATION = 4.dp

@Composable
fun BasicCard(modifier: Modifier = Modifier,
              onClick: () -> Unit = {},
              elevation: Dp = CARD_VIEW_ELEVATION,
              shape: CornerBasedShape = MaterialTheme.shapes.medium,
              backgroundColor: Color = MaterialTheme.colors.surface,
              content: @Composable () -> Unit) {
    // The check is equality with the bare Modifier, so any passed modifier replaces the default
    // layout entirely instead of adding to it.
    Card(
            onClick = onClick,
            // A plain Modifier falls back to the default card layout
            modifier = if (modifier == Modifier) cardModifier else modifier,
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = elevation,
            content = content)
}
