/*
 * Holds one composable lambda that renders StartNavHost, so callers reuse the same instance
 * instead of creating a new lambda each time.
 */
package com.cyvitec.cyvitec.start.welcome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cyvitec.cyvitec.start.StartNavHost

@Suppress("LambdaName", "UNCHECKED_CAST")
internal object ComposableSingletonsWelcomeActivityKt {
  val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -892586315, tracked = false, block =
        @Composable { StartNavHost() }
    ) as (Composer, Int) -> Unit
}
