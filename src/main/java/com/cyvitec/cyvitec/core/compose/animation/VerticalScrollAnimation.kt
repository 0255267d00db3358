/*
 * Defines a shared cubic-Bézier easing and a ContentTransform for vertical changes, where new
 * content rises in while fading in and old content rises out while fading out.
 */
package com.cyvitec.cyvitec.core.compose.animation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

/**
 * Control points (0, 0.5) and (0.75, 1) make motion start fast and settle slowly; the horizontal
 * transition also uses this curve.
 */
val ryansCurve = CubicBezierEasing(
    0f, 0.5f,
    0.75f, 1f
)

object VerticalScrollAnimation {
    operator fun invoke(): ContentTransform {
        // Both slides run 500 ms over a fixed 100 px, ignoring the content height passed to the
        // offset lambdas; the fades use Compose's default spec.
        return (slideInVertically(
            animationSpec = tween(500),
            initialOffsetY = { 100 }
        ) + fadeIn()) togetherWith (slideOutVertically(
                targetOffsetY = { -100 },
                animationSpec = tween(500)) + fadeOut())
    }
}
