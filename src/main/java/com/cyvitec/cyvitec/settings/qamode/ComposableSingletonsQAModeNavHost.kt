/*
 * Holds two fixed composable bodies for navigation destinations in the QA screens. lambda-1 gets a
 * PushTokenViewModel from Hilt and shows the push token UI. lambda-2 shows the meal viewer, which
 * takes no arguments.
 */
package com.cyvitec.cyvitec.settings.qamode

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.cyvitec.cyvitec.settings.qamode.mealviewer.MealViewerUi
import com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenUi
import com.cyvitec.cyvitec.settings.qamode.pushtokens.PushTokenViewModel

object `ComposableSingletons$QAModeNavHostKt` {
    /**
     * The NavBackStackEntry argument is unused here, because hiltViewModel takes its ViewModel
     * owner from the composition.
     */
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        val model: PushTokenViewModel = hiltViewModel()
        PushTokenUi(model)
    }

    internal val `lambda-2`: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        MealViewerUi()
    }
}
