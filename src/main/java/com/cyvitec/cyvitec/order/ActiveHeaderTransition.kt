/*
 * Supplies an AnimatedContent transition for String states that ignores its scope and takes its
 * transform from VerticalScrollAnimation.
 */
package com.cyvitec.cyvitec.order

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import com.cyvitec.cyvitec.core.compose.animation.VerticalScrollAnimation

private object ActiveHeaderTransition :
    (AnimatedContentTransitionScope<String>) -> ContentTransform by {
    /**
     * This call runs again on every invocation.
     */
    VerticalScrollAnimation()
}
