/*
 * Holds one composable that renders the home footer from text kept in mutable state.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.order.home.FooterData

internal object ComposableSingletonsExtraContentKt {
  internal val lambda1: @Composable () -> Unit = @Composable  {
        // remember keeps this state across recompositions, so the text is created only once.
        val state = remember {
            mutableStateOf("Want 8 meals every week?")
        }
        HomeScreenItemFooter(FooterData(state))
  }
}
