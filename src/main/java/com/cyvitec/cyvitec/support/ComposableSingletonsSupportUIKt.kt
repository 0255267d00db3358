/*
 * Holds one composable lambda in a singleton object, so a single instance is created once and
 * reused.
 */
package com.cyvitec.cyvitec.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner

@Suppress("ktlint", "UNCHECKED_CAST")
object `ComposableSingletons$SupportUIKt` {
  // Full-screen loading spinner shown while the support screen loads
  internal val `lambda-1`: @Composable () -> Unit =
    composableLambdaInstance(-838003841, false) @Composable {
      // The label is read from string resources at composition time, so it follows the current
      // locale.
      FullScreenLoadingSpinner(stringResource(R.string.supportScreenLoading))
    } as @Composable () -> Unit

}
