/*
 * Builds a Compose ContentTransform for horizontal screen changes, where new content slides in
 * from the right while old content slides out to the left and fades.
 */
package com.cyvitec.cyvitec.core.compose.animation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

object HorizontalScrollAnimation {
    operator fun invoke(): ContentTransform {
        // Incoming content starts 1500 px right and eases in over 300 ms; outgoing content moves
        // 1500 px left in 300 ms but fades over 1500 ms, so fading outlasts the slide.
        return (slideInHorizontally(
            animationSpec = tween(300, easing = ryansCurve),
            initialOffsetX = { 1500 }
        )) togetherWith (
                slideOutHorizontally(
                    animationSpec = tween(300),
                    targetOffsetX = { -1500 }
                )
                        + fadeOut(tween(1500)))
    }
}
