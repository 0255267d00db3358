/*
 * Shows a back-arrow icon button that runs the given action on tap.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun BackNavIcon(modifier: Modifier = Modifier, action: () -> Unit = {}) {
    // Remembered per action, so recomposition reuses the click lambda until a different action
    // arrives.
    IconButton(onClick = remember(action) { { action() } }, modifier = modifier) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
