/*
 * Registers a navigation destination whose screen changes slide horizontally unless the caller
 * passes other transitions. The extension hands every argument unchanged to the Navigation Compose
 * composable builder. Moving forward slides the screens toward the start edge, and popping back
 * slides them toward the end edge. Each default slide uses the HalfSecondIntTween spec.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Each transition is a lambda run in the transition scope. A caller can replace one direction and
 * keep the default slides for the other three.
 */
fun NavGraphBuilder.defaultAnimatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) = {
        slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = HalfSecondIntTween()
        )
    },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) = {
        slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            animationSpec = HalfSecondIntTween()
        )
    },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) =
        {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = HalfSecondIntTween()
            )
        },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) =
        {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = HalfSecondIntTween()
            )
        },
    content: @Composable() AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    // The defaults above only take effect because this call passes them to the builder along with
    // the route, arguments, deep links and content.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content,
    )
}
