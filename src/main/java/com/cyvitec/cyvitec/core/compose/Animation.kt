/*
 * Shows or hides content with a fade: it appears starting from 0.4 alpha and fades out over a 250
 * ms tween.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
fun Animated(
    visible: Boolean,
    createContent: @Composable () -> Unit = {}
) {
    // The content stays composed until the exit fade finishes.
    AnimatedVisibility(
        visible,
        enter = fadeIn(initialAlpha = 0.4f),
        exit = fadeOut(animationSpec = tween(250)),
    ) {
        createContent()
    }
}
