/*
 * Holds shared composable lambdas as object fields, so each one is built once and reused. lambda1
 * to lambda3 are LazyItemScope item bodies, and lambda4 and lambda5 take no receiver. lambda5
 * wraps lambda4 in a Material Surface.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsLoadingScreen {
    /**
     * Forwards to the content of the matching numbered object, and that lambda has an empty body.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = ComposableSingletonsLoadingScreen1.content

    val lambda2: @Composable LazyItemScope.() -> Unit = ComposableSingletonsLoadingScreen2.content

    val lambda3: @Composable LazyItemScope.() -> Unit = ComposableSingletonsLoadingScreen3.content

    val lambda4: @Composable () -> Unit = ComposableSingletonsLoadingScreen4.content

    /**
     * lambda4 is read only when lambda5 runs, and it is padded 16dp on the left and right.
     */
    val lambda5: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.padding(horizontal = 16.dp),
            content = lambda4,
        )
    }
}
