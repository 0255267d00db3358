/*
 * Supplies the AnimatedContent transition for an Int counter, where every change uses
 * VerticalScrollAnimation.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

import com.cyvitec.cyvitec.core.compose.animation.VerticalScrollAnimation

internal object CounterContentTransform :
    (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    /**
     * The scope is never read, so the same transition is built for every counter change.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform =
        VerticalScrollAnimation()
}
