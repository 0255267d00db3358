/*
 * Keeps header composables as fixed lambdas in one object, each calling a single header with
 * constant arguments, so every caller shares the same lambda instance.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.order.SignUpRedirectState
import com.cyvitec.cyvitec.order.home.HomeScreenData

internal object ComposableSingletonsCardHeadersKt {
  internal val lambda1: @Composable () -> Unit = { SkippedHeader() }

  internal val lambda2: @Composable () -> Unit = { InactiveHeader() }

  internal val lambda3: @Composable () -> Unit = { PausedHeader() }

  internal val lambda4: @Composable () -> Unit = { NoPlanSignUpHeader(SignUpRedirectState.InAppFlow) }

  /**
   * Same body as lambda4, yet a distinct object, so the two never compare equal by reference.
   */
  internal val lambda5: @Composable () -> Unit = { NoPlanSignUpHeader(SignUpRedirectState.InAppFlow) }

  internal val lambda6: @Composable () -> Unit = {
    FutureTermHeader(HomeScreenData.TermView.FutureMenu("", "", 1, "10 meal delivery"))
  }

  internal val lambda7: @Composable () -> Unit = { StatusCircle() }
}
