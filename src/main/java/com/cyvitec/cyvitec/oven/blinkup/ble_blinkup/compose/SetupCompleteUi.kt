/*
 * Builds a Compose screen with a heading, a remote image, a subheading and two tappable option
 * cards. SetupCompleteUi lays out the page and gives each card its three strings and a click
 * action. SetupCompleteOption draws one card and wires that action to both the card surface and
 * its inner text button. Navigation stays with the caller, who passes in the two lambdas. Two
 * preview functions render the whole screen and a single card on their own.
 */
package com.cyvitec.cyvitec.oven.blinkup.ble_blinkup.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.grey2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

/**
 * Applies its own CyvitecTheme and Surface, so callers can place it without an outer theme. It
 * holds no state and runs the two callbacks only when a card or its button is tapped.
 */
@Composable
fun SetupCompleteUi(
    imageUrl: String,
    viewTutorial: () -> Unit,
    goToCookingTab: () -> Unit
) {
    CyvitecTheme {
        Surface(Modifier) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.oven_is_online),
                    modifier = Modifier.padding(16.dp),
                    style = cyvitecTypography.h1
                )
                // The painter loads imageUrl through the loader returned by Coil.imageLoader for
                // the current context. fillMaxHeight(0.25f) limits the image to a quarter of the
                // column height, so an 800 dp column gives at most 200 dp. A null
                // contentDescription means accessibility services skip the image.
                Image(
                    rememberAsyncImagePainter(
                        model = imageUrl,
                        imageLoader = Coil.imageLoader(LocalContext.current)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxHeight(0.25f)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    text = stringResource(id = R.string.get_started),
                    modifier = Modifier.padding(16.dp),
                    style = cyvitecTypography.h6
                )
                // Each trailing lambda only forwards to the caller's callback, so the card itself
                // adds nothing to the action.
                SetupCompleteOption(
                    stringResource(id = R.string.ready_to_cook_title),
                    stringResource(id = R.string.ready_to_cook_body),
                    stringResource(id = R.string.view_tutorial)
                ) {
                    viewTutorial()
                }
                SetupCompleteOption(
                    stringResource(id = R.string.explore_recipes_title),
                    stringResource(id = R.string.explore_recipes_body),
                    stringResource(id = R.string.cooking_tab)
                ) {
                    goToCookingTab()
                }
            }
        }
    }
}

/**
 * Material marks the Card overload that takes onClick as experimental, so this opt-in is needed
 * for it to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SetupCompleteOption(
    title: String,
    body: String,
    buttonText: String,
    onClick: () -> Unit
) {
    // The 16 dp side padding lines the card up with the screen's text. With 8 dp above and below
    // each card, two stacked cards end up 16 dp apart.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = grey2()
    ) {
        // This Column pads only top and bottom, so each child sets its own side inset.
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = cyvitecTypography.h2
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = body,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                style = cyvitecTypography.body2
            )
            // The button receives the same onClick as the card. Tapping either one runs the
            // caller's action.
            BasicTextButton(
                buttonText,
                modifier = Modifier.padding(start = 8.dp),
                onClick = onClick
            )
        }
    }
}

/**
 * Renders the full screen with no-op callbacks, so taps do nothing in the preview.
 */
@LightAndDarkPreviews
@Composable
fun SetupCompleteUiPreview() {
    CyvitecThemePreview {
        SetupCompleteUi("", {}, {})
    }
}

/**
 * Renders one card outside the screen's Column, which shows its layout in isolation.
 */
@LightAndDarkPreviews
@Composable
fun SetupCompleteBlockPreview() {
    CyvitecThemePreview {
        SetupCompleteOption(
            stringResource(id = R.string.ready_to_cook_title),
            stringResource(id = R.string.ready_to_cook_body),
            stringResource(id = R.string.view_tutorial),
            {}
        )
    }
}
