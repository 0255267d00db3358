package com.cyvitec.cyvitec.start.signup

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import com.cyvitec.cyvitec.core.compose.animation.ryansCurve

/**
 * Animates the details screen's scroll position to [keyboardHeight].
 */
suspend fun scrollForKeyboardOnFocus(
    scrollState: ScrollState,
    keyboardHeight: Int,
) = scrollState.animateScrollTo(
    value = keyboardHeight,
    animationSpec = tween(
        durationMillis = 1_000,
        easing = ryansCurve
    ),
)
