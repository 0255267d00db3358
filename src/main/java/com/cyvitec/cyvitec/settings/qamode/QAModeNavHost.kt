/*
 * Hosts the QA mode screens in one navigation graph: the home screen opens first and receives the
 * controller, so it can move to the push-token list or the meal viewer by their route strings.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cyvitec.cyvitec.core.compose.defaultAnimatedComposable
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvitec.cyvitec.settings.qamode.mealviewer.MealViewerUi
import com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenUi
import com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenViewModel

@Composable
fun QaModeNavHost() {
  val navController = rememberNavController()
  NavHost(
      navController = navController,
      startDestination = "qa_home_screen"
  ) {
    composable("qa_home_screen") {
      QaModeHomeScreen(navController)
    }
    // Only the two inner routes use defaultAnimatedComposable, while the start route uses the
    // plain composable builder.
    defaultAnimatedComposable("push_tokens") {
      QaModePushTokensScreen()
    }
    defaultAnimatedComposable("meal_viewer") {
      MealViewerUi()
    }
  }
}

@Composable
fun QaModePushTokensScreen() {
  // Scoped to the push-token back stack entry.
  val model: PushTokenViewModel = hiltViewModel()
  // Hilt supplies the model, so PushTokenUi gets a ready-built PushTokenViewModel and creates
  // nothing itself.
  PushTokenUi(model)
}
