/*
 * Holds two lazy-list item composables, each drawing only an empty Spacer 8 dp wide, which leaves
 * an 8 dp horizontal gap.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSharedComposablesKt {
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(8.dp))
  }

  /**
   * Same body as lambda1, but a separate lambda instance.
   */
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(8.dp))
  }
}
