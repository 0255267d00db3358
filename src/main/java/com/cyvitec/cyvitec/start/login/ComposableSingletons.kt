/*
 * Stores one composable lambda that shows a full-screen loading spinner titled with the login
 * progress string, and the getter returns that same stored instance on every call.
 */
package com.cyvitec.cyvitec.start.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner

class ComposableSingletons {

    companion object {

        object LoginScreenKt {
            private val lambda1: @Composable () -> Unit = {
                FullScreenLoadingSpinner(stringResource(R.string.loginProgressBarTitle))
            }

            fun getLambda1(): @Composable () -> Unit {
                return lambda1
            }
        }
    }
}
