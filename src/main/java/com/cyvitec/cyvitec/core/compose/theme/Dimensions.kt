/*
 * Shared spacing constants in density-independent pixels, used for padding in lists and layouts.
 */
package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.ui.unit.dp

val mainListItemSpacing = 36.dp
val largeSpacing = 16.dp
