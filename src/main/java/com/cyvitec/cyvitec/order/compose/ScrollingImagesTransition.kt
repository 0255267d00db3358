/*
 * Gives an AnimatedContent keyed by an Int its transition, returning a new
 * HorizontalScrollAnimation for the scrolling images on each call.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.cyvitec.cyvitec.core.compose.animation.HorizontalScrollAnimation

internal object ScrollingImagesTransition :
    (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    /**
     * The scope is unused, so the transform never depends on its initial or target index.
     */
    override fun invoke(
        animatedScope: AnimatedContentTransitionScope<Int>
    ): ContentTransform = HorizontalScrollAnimation()
}
