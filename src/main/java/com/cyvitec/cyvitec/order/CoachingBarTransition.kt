package com.cyvitec.cyvitec.order

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import com.cyvitec.cyvitec.core.compose.animation.ryansCurve

/**
 * New content fades in over 400 ms while old content fades out from 100 ms to 400 ms, so both
 * fades finish together.
 */
private object CoachingBarTransition :
    (AnimatedContentTransitionScope<OrderHeaderState>) -> ContentTransform by {
    fadeIn(
        animationSpec = tween(
            durationMillis = 400,
            delayMillis = 0,
            easing = ryansCurve,
        )
    ) togetherWith fadeOut(
        animationSpec = tween<Float>(
            durationMillis = 300,
            delayMillis = 100,
            easing = ryansCurve
        )
    )
}
