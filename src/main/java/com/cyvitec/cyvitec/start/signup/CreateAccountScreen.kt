/*
 * Builds the two-step create-account flow in Compose. The first step takes a first and last name.
 * The second takes an email, a password and the legal terms, and both steps read and write the
 * shared CreateAccountViewModel. CreateAccountUi chooses what to draw from the model's view state
 * and opens MainActivity on success. CreateAccountLayout adds the error dialogs and a top bar
 * around CreateAccountScreen. That screen turns the model's navigation state into moves on its own
 * nested NavHost, calling navigationHandled after each, and scrolls as the keyboard height
 * changes. The outer controller passed in serves the login link and the back action; the inner one
 * only moves between the flow's steps.
 */
package com.cyvitec.cyvitec.start.signup

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.cyvitec.cyvitec.MainActivity
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.compose.ReuseAlertDialogComponent
import com.cyvitec.cyvitec.core.compose.defaultAnimatedComposable
import com.cyvitec.cyvitec.core.compose.EmailField
import com.cyvitec.cyvitec.core.compose.LegalJargonUi
import com.cyvitec.cyvitec.core.compose.PasswordField
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.autofill
import com.cyvitec.cyvitec.core.compose.buttons.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.buttons.largePillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.core.extension.launchCyvitecUrl
import kotlinx.coroutines.launch

@Composable
fun CreateAccountUi(
        model: CreateAccountViewModel = viewModel(),
        controller: NavController = rememberNavController()
) = CyvitecTheme {
    // Read here, in composable scope, because the LaunchedEffect block below cannot read
    // composition locals itself.
    val context = LocalContext.current
    // Delegating with `by` recomposes this function on each new view state; collection pauses
    // while the lifecycle is below STARTED.
    val state by model.viewState.collectAsStateWithLifecycle()
    // Start and Loading draw the same layout, so there is no separate loading screen here; states
    // not listed fall to else and draw nothing.
    when (state) {
        CreateAccountState.Start -> CreateAccountLayout(model, controller)
        CreateAccountState.Loading -> CreateAccountLayout(model, controller)
        // Started once from an effect, in a fresh task, and the welcome screen finishes, so Back
        // from the app does not return to the signup screens.
        CreateAccountState.Success -> LaunchedEffect(Unit) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            (context as? Activity)?.finish()
        }
        else -> Unit
    }
}

@LightAndDarkPreviews
@Composable
fun CreateAccountLayout(
        model: CreateAccountViewModel = viewModel(),
        controller: NavController = rememberNavController()
) = CyvitecTheme {
    // Read on every recomposition; a non-None error draws a dialog above the layout while the form
    // stays composed underneath.
    val errorState = model.errorState.collectAsStateWithLifecycle().value
    CreateErrorUI(
            errorState,
            { controller.navigate(Login.route) },
            { model.clearError() }
    )
    // A second controller, separate from `controller`, that drives only the nested NavHost of the
    // flow's steps; the top bar reads its current route.
    val navController = rememberNavController()
    Scaffold(
            topBar = {
                val route = navController.currentBackStackEntryAsState().value?.destination?.route

                val text =
                        when (route) {
                            // On the EMAIL_CREDENTIALS route the action text is null; every other
                            // route shows the login text, including a null route before the graph
                            // has a destination.
                            EMAIL_CREDENTIALS -> null
                            else -> stringResource(R.string.login)
                        }
                val buttonAction = BackButtonAction(route, controller)

                CyvitecTopBar(
                        stringResource(R.string.create_account),
                        buttonAction,
                        text,
                        { controller.navigate(Login.route) }
                )
            },
            content = { padding ->
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // Gets the inner navController, not `controller`, so step changes stay inside
                    // this Box.
                    CreateAccountScreen(model, navController)
                }
            }
    )
}

/**
 * Maps each error case to one dialog, each handed clearError as its first callback; only
 * ExistingAccount adds a button that leads to login, and None draws nothing.
 */
@Composable
fun CreateErrorUI(errorState: CreateError, toLogin: () -> Unit, clearError: () -> Unit) {
    when (errorState) {
        CreateError.ExistingAccount -> {
            ReuseAlertDialogComponent(
                    { clearError() },
                    stringResource(R.string.createErrorTitle),
                    stringResource(R.string.create_account_email_exists),
                    positiveButton = stringResource(R.string.goToLogin),
                    positiveAction = { toLogin() }
            )
        }
        CreateError.GenericError -> {
            ReuseAlertDialogComponent(
                    { clearError() },
                    stringResource(R.string.createErrorTitle),
                    stringResource(R.string.accountCreationErrorPrefix)
            )
        }
        CreateError.InvalidSubmission -> {
            ReuseAlertDialogComponent(
                    { clearError() },
                    stringResource(R.string.createErrorTitle),
                    stringResource(R.string.createErrorInvalidSubmission)
            )
        }
        CreateError.None -> Unit
    }
}

@Composable
fun CreateAccountNavGraph(
        viewModel: CreateAccountViewModel,
        navController: NavHostController,
        scrollState: ScrollState
) {
    // To create multiple nav destinations for the different composables for
    // the create flow.
    NavHost(navController, startDestination = "create_account_name") {
        // Start destination of the graph, so the name step shows first without any navigation
        // state.
        defaultAnimatedComposable("create_account_name") {
            CreateAccountNameContent(viewModel = viewModel)
        }
        defaultAnimatedComposable("create_account_details") {
            // The outer column's scroll state is passed down so the password field can scroll it
            // when focused.
            CreateAccountDetailsContent(viewModel = viewModel, scrollState)
        }
    }
}

@Composable
fun CreateAccountScreen(viewModel: CreateAccountViewModel, navController: NavHostController) {
    // Only NameScreen and EmailPasswordScreen move the inner graph.
    val navigationState by viewModel.navigationState.collectAsStateWithLifecycle()
    // Keyed on the state; once handled the state goes back to None, so asking for the same step
    // again (Next after Back) navigates again. ToLogin and None are left to other code.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            NavState.NameScreen -> {
                navController.navigate("create_account_name")
            }
            NavState.EmailPasswordScreen -> {
                navController.navigate("create_account_details")
            }
            NavState.ToLogin -> Unit
            NavState.None -> Unit
        }
        // Runs after every pass of the effect, also for ToLogin and None.
        viewModel.navigationHandled()
    }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    val keyboardInsets = WindowInsets.ime
    val density = LocalDensity.current
    // Keyboard height in pixels, read again on each recomposition: for example, 900 while a 900px
    // keyboard is open and 0 once it closes.
    val height = keyboardInsets.getBottom(density)

    // Restarts whenever the height changes, for example 0 to 900 on open and back to 0 on close.
    // The scroll runs in the remembered scope, not the effect's own, so a later height change does
    // not cancel a scroll already started.
    LaunchedEffect(height) { coroutineScope.launch { scrollForKeyboard(scrollState, height) } }

    // The logo and the nav graph share one scroll state, so scrolling the form also moves the logo
    // out of view.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
        // The choice is inverted: a dark system theme draws the light logo, a light theme the dark
        // one. The logo is half the column width, for example 200dp on a 400dp wide screen.
        Image(
                painter =
                        if (isSystemInDarkTheme()) {
                            painterResource(id = R.drawable.full_logo_light)
                        } else {
                            painterResource(id = R.drawable.full_logo_dark)
                        },
                contentDescription = null,
                modifier =
                        Modifier.fillMaxWidth(0.5f)
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = 24.dp)
        )
        CreateAccountNavGraph(viewModel, navController, scrollState)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CreateAccountNameContent(viewModel: CreateAccountViewModel) {
    // The field values live in the model, not in remembered state, so they survive moving between
    // the two steps.
    val nameState = viewModel.state
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.create_account), style = cyvitecTypography.h1)
        val startPadding = 24.dp

        // ImeAction.Next with no keyboardActions uses the default action, which moves focus on to
        // the last-name field.
        OutlinedTextField(
                value = nameState.firstName.value,
                onValueChange = { nameState.firstName.value = it },
                modifier =
                        Modifier.fillMaxWidth()
                                .padding(top = startPadding)
                                .autofill(listOf(AutofillType.PersonFirstName)) {
                                    // Autofill replaces the whole value; TextFieldValue(it) has
                                    // its selection at zero, so the cursor lands at the start of
                                    // the filled name.
                                    nameState.firstName.value = TextFieldValue(it)
                                }
                                .onFocusChanged {
                                    // Logs each time the field loses focus while not empty, so
                                    // leaving a filled field twice logs twice; leaving it empty
                                    // logs nothing.
                                    if (!it.isFocused && nameState.firstName.value.text.isNotEmpty()
                                    ) {
                                        logFs(AnalyticEvent.UserRegisterEnteredFirstName)
                                    }
                                },
                label = { Text(stringResource(id = R.string.first_name)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        OutlinedTextField(
                value = nameState.lastName.value,
                onValueChange = { nameState.lastName.value = it },
                modifier =
                        Modifier.fillMaxWidth()
                                .padding(top = startPadding)
                                .autofill(listOf(AutofillType.PersonLastName)) {
                                    nameState.lastName.value = TextFieldValue(it)
                                }
                                .onFocusChanged {
                                    if (!it.isFocused && nameState.lastName.value.text.isNotEmpty()
                                    ) {
                                        // Same focus-loss rule as the first-name field, with its
                                        // own event.
                                        logFs(AnalyticEvent.UserRegisterEnteredLastName)
                                    }
                                },
                label = { Text(stringResource(id = R.string.last_name)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { viewModel.goToEmail() })
        )

        // Only asks the model for the next step; the move itself happens when CreateAccountScreen
        // sees the new navigation state.
        Orange2PillButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp).largePillButton(),
                text = stringResource(R.string.next_button),
                onClick = { viewModel.goToEmail() }
        )
    }
}

@LightAndDarkPreviews
@Composable
fun CreateAccountNameContentPreview() {
    // The preview gets its own view model instance with its default state.
    CyvitecThemePreview { CreateAccountNameContent(viewModel()) }
}

@Composable
fun CreateAccountDetailsContent(viewModel: CreateAccountViewModel, scrollState: ScrollState) {
    val state = viewModel.state
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the email field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardInsets = WindowInsets.ime
    val density = LocalDensity.current
    val height = keyboardInsets.getBottom(density)
    // Runs once each time this destination enters composition, putting focus, and so the keyboard,
    // on the email field.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.create_account), style = cyvitecTypography.h1)
        val startPadding = 24.dp
        EmailField(
                state.emailState,
                Modifier.fillMaxWidth()
                        .padding(top = startPadding)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // We're only looking for "losing focus".
                            if (!it.isFocused && state.emailState.get().isNotEmpty()) {
                                // The same rule as on the name step: the email must be non-empty
                                // when focus leaves it.
                                logFs(AnalyticEvent.UserRegisterEnteredEmail)
                            }
                        },
                imeAction = ImeAction.Next
        )
        // The Done action and the create button below both clear focus with force before calling
        // doSignUp, so the focused field goes through its focus-loss check and the keyboard is
        // dismissed.
        PasswordField(
                state.passwordState,
                Modifier.fillMaxWidth()
                        .padding(top = startPadding)
                        .onFocusChanged {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    // Uses `height` as read at the last recomposition before focus
                                    // arrived; if the keyboard was not yet open at that time, this
                                    // call gets 0.
                                    scrollForKeyboardOnFocus(scrollState, height)
                                }
                            }
                            // Runs on the same focus change as the scroll check above, but only on
                            // loss of focus with a non-empty password.
                            if (!it.isFocused && state.passwordState.get().isNotEmpty()) {
                                logFs(AnalyticEvent.UserRegisterEnteredPassword)
                            }
                        },
                submmitAction = {
                    focusManager.clearFocus(true)
                    viewModel.doSignUp()
                },
                imeAction = ImeAction.Done
        )
        Text(
                stringResource(R.string.minimumPasswordLabel),
                modifier = Modifier.padding(top = 4.dp, bottom = 4.dp).align(Alignment.Start),
                style = cyvitecTypography.caption
        )

        LegalJargonUi(
                modifier =
                        Modifier.fillMaxWidth().padding(top = startPadding),
                onOptionSelected = { url -> context.launchCyvitecUrl(url) }
        )

        // The sign-up result comes back through the model's view state and error state, which
        // CreateAccountUi and CreateAccountLayout observe.
        Orange2PillButton(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp).largePillButton(),
                text = stringResource(R.string.create_account),
                onClick = {
                    focusManager.clearFocus(true)
                    viewModel.doSignUp()
                },
        )
    }
}

@LightAndDarkPreviews
@Composable
fun CreateAccountDetailsContentPreview() {
    // A fresh scroll state stands in for the outer column's, so focusing the password only scrolls
    // this preview.
    CyvitecThemePreview { CreateAccountDetailsContent(viewModel(), rememberScrollState()) }
}
