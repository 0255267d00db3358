/*
 * Supplies a 500 ms tween animation spec for IntOffset values, built anew on each
 * HalfSecondIntTween() call.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

internal object HalfSecondIntTween {
    operator fun invoke(): FiniteAnimationSpec<IntOffset> {
        return tween(durationMillis = 500)
    }
}
