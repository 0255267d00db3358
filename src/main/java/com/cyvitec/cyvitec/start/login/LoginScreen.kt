/*
 * Draws the login screen in one of three looks, chosen by the view model's viewState: a form, a
 * full-screen spinner while Loading, and a hand-off to MainActivity on Success. LoginUi picks
 * between the hand-off and LogInLayout, and LogInLayout switches between LogInContent and
 * LoadingIndicator. LogInContent binds the email and password fields to model.state and gives
 * model.logIn() to both the password field's submit action and the button. An Error state becomes
 * a dialog, and closing that dialog writes NotLoggedIn back into viewState. The same view model
 * and NavController are passed down to each composable that takes them, so they all read and write
 * one shared state.
 */
package com.cyvitec.cyvitec.start.login

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.Animated
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent
import com.cyvitec.cyvitec.core.compose.EmailField
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.PasswordField
import com.cyvitec.cyvitec.core.compose.animation.ryansCurve
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.logFs
import kotlinx.coroutines.launch

/**
 * The defaults, viewModel() and a new NavController, let the preview annotation render this
 * without arguments; for the sign-up link to work, a caller's controller needs a "create_screen"
 * route in its graph.
 */
@LightAndDarkPreviews
@Composable
fun LoginUi(
    model: LoginViewModel = viewModel(),
    controller: NavController = rememberNavController()
) {
    CyvitecTheme {
        // This is an equality check, not a type check, so the branch matches only when viewState
        // holds the Success value itself; every other state, Loading included, shows the layout.
        if (model.viewState.value == ViewState.Success) {
            val context = LocalContext.current
            // Started once from an effect, in a fresh task, and the welcome screen finishes, so
            // Back from the app does not return to the login screen.
            LaunchedEffect(Unit) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an
                // Activity, and CLEAR_TASK only takes effect together with it, removing the task's
                // existing activities before MainActivity starts.
                context.startActivity(
                    Intent(
                        context,
                        MainActivity::class.java
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                )
                (context as? Activity)?.finish()
            }
        } else {
            LogInLayout(model, controller)
        }
    }
}

/**
 * Root composable of the Login Screen.  Responsible for decoding what state the screen is in in order to render correctly.
 */
@Composable
fun LogInLayout(
    model: LoginViewModel = viewModel(),
    controller: NavController = rememberNavController()
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        // Both Animated blocks read this one flag with opposite values, so only one of the form
        // and the spinner is asked to be visible at a time.
        val isLoading = model.viewState.value is ViewState.Loading
        Animated(visible = !isLoading) {
            LogInContent(model, controller)
        }
        Animated(visible = isLoading) {
            LoadingIndicator()
        }
    }
}

/**
 * The full-screen spinner shown while logging in.
 */
@Composable
fun LoadingIndicator() {
    FullScreenLoadingSpinner(stringResource(R.string.loginProgressBarTitle))
}

/**
 * The content of the login page, plus an alert dialog when the view state is an error.
 */
@Composable
fun LogInContent(
    model: LoginViewModel = viewModel(),
    controller: NavController = rememberNavController()
) {

    val scrollState = rememberScrollState()
    // The scope is tied to this composable, so a running scroll animation is cancelled when
    // LogInContent leaves composition.
    var coroutineScope = rememberCoroutineScope()
    // This is the bottom inset of the on-screen keyboard in pixels, read at each composition; it
    // is 0 while the keyboard is hidden, and the focus handler below uses the value from the
    // latest composition rather than a live reading.
    var keyboardHeight = WindowInsets.ime.getBottom(density = LocalDensity.current)

    // These are the field states that the email and password inputs are bound to; the Forgot
    // Password check below reads the same object through model.state.
    val loginState = model.state

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(scrollState)
    ) {

        // The light logo is chosen in dark theme and the dark logo in light theme, so the logo
        // contrasts with the background; a null contentDescription marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(id = if (isSystemInDarkTheme()) R.drawable.full_logo_light else R.drawable.full_logo_dark),
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 24.dp),
            contentDescription = null
        )

        Text(
            text = stringResource(id = R.string.login),
            style = cyvitecTypography.h1
        )

        // ImeAction.Next offers a Next key instead of Done, because the password field follows.
        EmailField(
            state = loginState.emailState,
            imeAction = ImeAction.Next,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        // submmitAction gets model.logIn(), the same call as the button, so both ways of
        // submitting go through one path.
        PasswordField(
            state = loginState.passwordState,
            imeAction = ImeAction.Done,
            submmitAction = {model.logIn()},
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .onFocusEvent { focusState ->
                    // Scroll the fields above the keyboard once the password field gains focus
                    if (focusState.isFocused) {
                        coroutineScope.launch {
                            // The target is a scroll offset in pixels equal to the keyboard
                            // height. For example, an 850 px keyboard scrolls the column to 850
                            // px, limited by how far the content can scroll. The tween runs for
                            // 1000 ms with no delay, on ryansCurve.
                            scrollState.animateScrollTo(
                                keyboardHeight,
                                animationSpec = tween(1000, 0, ryansCurve)
                            )
                        }
                    }
                }
        )

        Text(
            text = stringResource(id = R.string.minimumPasswordLabel),
            style = cyvitecTypography.caption,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .align(Alignment.Start)
        )
        Orange2PillButton(
            text = stringResource(id = R.string.login),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp)
                .largePillButton(),
            onClick = { model.logIn() }
        )

        // The reset link is composed only while the email state reports valid, so resetPassword()
        // cannot be reached from here with an email that fails isValid().
        if (model.state.emailState.isValid()) {
            BasicTextButton(
                text = "Forgot Password",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = {
                    model.resetPassword()
                })
        }

        Text(
            text = buildAnnotatedString {
                // The whole line is clickable, but only "Sign up here" is drawn in CyvitecOrange2.
                append("Don't have an account? ")
                withStyle(style = SpanStyle(CyvitecOrange2)) {
                    append("Sign up here")
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp)
                .clickable {
                    // The event is logged before navigating; navigate throws
                    // IllegalArgumentException if the controller's graph has no "create_screen"
                    // route.
                    logFs(AnalyticEvent.TappedCreateAccount)
                    controller.navigate("create_screen")
                }
        )

        // The notice is shown only while the environment override flag is set, and its text points
        // to clearing app storage as the way to reset it.
        if (model.environmentOveridden.value) {
            Text(
                text = "You have an override set on the environment. To reset go to system settings -> Apps -> Cyvitec -> Storage -> Clear Storage",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp)
            )
        }
    }


    // Dialog Display
    when (val status = model.viewState.value) {
        is ViewState.Loading -> {
        }
        is ViewState.Success -> {

        }
        is ViewState.Error -> {
            // A null title or message becomes an empty string, so the dialog still renders. Closing
            // it clears the state, so the same message can show again.
            AlertDialogComponent(
                title = status.title?.let { stringResource(id = it) } ?: "",
                message = status.message?.let {
                    // stringResource is composable, and it works inside let because let is inline,
                    // so the resource lookup still runs during composition.
                    stringResource(
                        id = it
                    )
                } ?: "",
                positiveAction = { model.viewState.value = ViewState.NotLoggedIn },
                onDismissAction = { model.viewState.value = ViewState.NotLoggedIn }
            )
        }
        is ViewState.NotLoggedIn -> {
            // noop
        }
    }
}
