/*
 * Gives floating action buttons an elevation whose every argument is 0 dp, so the button casts no
 * shadow in any of those states.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun noElevationFab(): FloatingActionButtonElevation
{
    return FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
}
