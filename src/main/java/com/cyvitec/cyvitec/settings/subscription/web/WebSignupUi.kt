/*
 * Draws the sign-up screen from the view model's state flow. It shows a web view while sign-up is
 * in progress, a spinner while subscribing, and a breadcrumb screen once sign-up is complete. On
 * Finish it hands the term id to the caller. Callbacks from each screen call back into the view
 * model.
 */
package com.cyvitec.cyvitec.settings.subscription.web

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.webview.WebViewConfig
import com.cyvitec.cyvitec.settings.subscription.compose.SignUpBreadcrumbUi

@Composable
fun WebSignupUi(
    viewModel: WebSignupVM,
    config: WebViewConfig,
    onBackPress: () -> Unit,
    onFinish: (termId: Int) -> Unit
) {

    CyvitecTheme {
        Surface {

            // Collection pauses while the lifecycle is below started, and each new state value
            // recomposes this when.
            when (val state = viewModel.webSignupState.collectAsStateWithLifecycle().value) {

                is WebSignupVM.WebSignUpState.SignUpComplete -> SignUpBreadcrumbUi {
                    viewModel.finish()
                }

                is WebSignupVM.WebSignUpState.Loading -> FullScreenLoadingSpinner(stringResource(R.string.subscribing_to_plan))

                is WebSignupVM.WebSignUpState.WebSignupInProgress -> {
                    SignUpWebViewContent(
                        webViewConfig = config,
                        onBackPress = onBackPress,
                        onDismiss = { viewModel.signUpSuccess(it) }
                    )

                }

                is WebSignupVM.WebSignUpState.Finish -> LaunchedEffect(state) { onFinish(state.termId) }

                else -> { /* Do nothing */
                }
            }
        }
    }

}
