/*
 * Holds one empty lazy-list item composable, with a LazyItemScope receiver, that draws nothing.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreenUiKt {
  internal val lambda1: @Composable LazyItemScope.() -> Unit = { }
}
