/*
 * Holds two empty composable lambdas that render nothing when invoked.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenCardsKt {
  internal val lambda1: @Composable () -> Unit = { }

  internal val lambda2: @Composable () -> Unit = { }
}
