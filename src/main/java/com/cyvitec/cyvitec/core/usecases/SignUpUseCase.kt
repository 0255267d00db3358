/*
 * Chooses between in-app sign-up and a web checkout page. The choice is made in this order: a user
 * with at least one shipping address always signs up in the app. Otherwise the web flow is used
 * only if the "webMealPlanSignup" flag is on and the config returns a non-empty sign-up path. That
 * path is appended to a base URL that depends on whether this is a dev build.
 */
package com.cyvitec.cyvitec.core.usecases

import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.utils.BuildConfigProvider
import com.cyvitec.cyvitec.order.SignUpRedirectState
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SignUpUseCase @Inject constructor(
    private val mappConfigUseCase: MappConfigUseCase,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val buildConfigProvider: BuildConfigProvider,
    private val currentUser: CurrentUser
) {
    companion object {
        private const val mealsOnlyCheckoutUrl = "https://buy.checkout.example"
        private const val mealsOnlyCheckoutUrlDev = "https://buy.dev.checkout.example"
    }

    suspend fun shouldUseInAppFlow(): Boolean {
        val webFlowEnabled =
            featureFlagUseCase.isFeatureEnabled("webMealPlanSignup")

        Timber.i("Web modal meal plan sign up enabled: $webFlowEnabled")
        // The flag turns the web flow on, so its value is inverted: when the flag is on, this
        // returns false.
        return !webFlowEnabled
    }

    private suspend fun newUserSignUpFlow(): SignUpRedirectState {
        if (shouldUseInAppFlow()) {
            return SignUpRedirectState.InAppFlow
        }

        val isDev = buildConfigProvider.isDev
        val baseUrl = if (isDev) mealsOnlyCheckoutUrlDev else mealsOnlyCheckoutUrl

        val newSignUpPath = mappConfigUseCase.getSignUpPath()
        if (newSignUpPath.isNotEmpty()) {
            val uri = "$baseUrl$newSignUpPath"

            Timber.i("Launching web signup $uri")
            return SignUpRedirectState.WebFlow(uri)
        }

        Timber.i("No path url found for sign up, doing in app sign up")
        return SignUpRedirectState.InAppFlow
    }

    suspend fun redirectSignUpFlow(): SignUpRedirectState {
        val user = currentUser.get()

        // A null user, a null address list and an empty address list all count as having no
        // address, so each goes on to newUserSignUpFlow.
        if (!user?.shippingAddresses.isNullOrEmpty()) {
            Timber.i("User has address, doing in app sign up")
            return SignUpRedirectState.InAppFlow
        }

        Timber.i("User has no address, doing web sign up")
        return newUserSignUpFlow()
    }
}
