/*
 * Holds one composable that shows a past-order card built from two fixed string values.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.order.home.HomeScreenData

internal object ComposableSingletonsPastOrderCardKt {
  internal val lambda1: @Composable () -> Unit = @Composable  {
    PastOrderCard(HomeScreenData.PastOrder("abcd", "abce"))
  }
}
