/*
 * Holds two composable lambdas with no parameters. They render the setup-complete screen and one
 * option card, using a fixed image URL, fixed texts and no-op actions.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.compose

import androidx.compose.runtime.Composable

/**
 * Sample content for the setup-complete screen and its option card.
 */
object ComposableSingletonsSetupCompleteUiKt {
  /**
   * Both trailing lambdas are empty, so no action on this screen has any effect.
   */
  internal val lambda_1: @Composable () -> Unit = {
    SetupCompleteUi(
        "https://cdn.appmaker.example/registration_images/oven_render.png", {}, {})
  }

  internal val lambda_2: @Composable () -> Unit = {
    SetupCompleteOption(
        "Get Ready to Cook",
        "See the steps for fully setting up your oven and run youSetupCompleteOptionr first cycle.",
        "View Tutorial",
        {}
    )
  }
}
