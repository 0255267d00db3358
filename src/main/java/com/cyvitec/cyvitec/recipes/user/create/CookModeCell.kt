/*
 * Draws one selectable oven-mode card: an icon and title on one row, with a description below,
 * inside an orange-bordered rounded surface. The caller owns the selection state. It passes
 * `isSelected` in and receives the tapped `ModeConstraint` through `onSelected`. The card never
 * changes its own state, so the parent must recompose with the new flag for the look to change.
 * The icon is loaded asynchronously with the app-wide Coil loader and picks the light or dark
 * image from the system theme.
 */
package com.cyvitec.cyvitec.recipes.user.create

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.iconImage
import com.cyvitec.cyvitec.core.compose.theme.cyvitecOrange
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.fakes.fakeModeConstraint
import com.cyvitec.cyvitec.fakes.fakeOvenModeDisplayData
import com.cyvitec.cyvitec.models.ModeConstraint
import com.cyvitec.cyvitec.models.OvenModeDisplayData

@Composable
fun CookModeCell(
    modifier: Modifier = Modifier,
    mode: ModeConstraint,
    ovenModeDisplayData: OvenModeDisplayData,
    isSelected: Boolean,
    onSelected: ((ModeConstraint) -> Unit),
) {
    // One opacity value drives both the border colour and the whole content. An unselected card
    // therefore shows a half-transparent orange border and half-faded icon and text.
    val alpha =
        when (isSelected) {
            true -> 1f
            false -> 0.5f
        }

    // Modifier order matters here. The border is drawn first and the clip follows, so the click
    // ripple stays inside the 4dp rounded corners. The 1dp horizontal padding comes before
    // `clickable`, so the touch area is inset by 1dp on each side.
    Surface(
        modifier =
            modifier
                .border(1.dp, cyvitecOrange.copy(alpha = alpha), RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .padding(horizontal = 1.dp)
                .clickable(
                    onClick = {
                        onSelected.invoke(mode)
                    },
                ),
        shape = RoundedCornerShape(4.dp),
    ) {
        // The fixed 200dp width keeps every card the same width whatever the title or description
        // length.
        Column(
            modifier =
                Modifier
                    .width(200.dp)
                    .alpha(alpha)
                    .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                val context = LocalContext.current
                // This reuses the shared singleton loader from the context instead of building a
                // new loader on each recomposition.
                val imageLoader = Coil.imageLoader(context)
                // This follows the system dark setting, not any app-level theme override.
                val modeImage =
                    if (isSystemInDarkTheme()) {
                        ovenModeDisplayData.darkModeImage
                    } else {
                        ovenModeDisplayData.image
                    }
                Image(
                    painter =
                        rememberAsyncImagePainter(
                            model = modeImage,
                            imageLoader = imageLoader,
                        ),
                    contentDescription = null,
                    modifier = Modifier.iconImage(),
                    alignment = Alignment.Center,
                )
                Text(
                    text = ovenModeDisplayData.title,
                    modifier =
                        Modifier.padding(
                            start = 8.dp,
                        ),
                    style = cyvitecTypography.h3,
                )
            }

            Text(
                text = ovenModeDisplayData.description,
                modifier =
                    Modifier
                        .fillMaxWidth(),
                style = cyvitecTypography.body2,
            )

            // Takes whatever vertical space is left after the texts, so the content stays pinned
            // to the top when the card is given extra height.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Renders the unselected, half-faded state with fake data.
 */
@LightAndDarkPreviews
@Composable
fun PreviewCookModeCell() {
    CyvitecThemePreview {
        CookModeCell(
            mode = fakeModeConstraint(),
            ovenModeDisplayData = fakeOvenModeDisplayData(),
            isSelected = false,
            onSelected = {},
        )
    }
}

/**
 * Renders the fully opaque selected state.
 */
@LightAndDarkPreviews
@Composable
fun PreviewCookModeCellSelected() {
    CyvitecThemePreview {
        CookModeCell(
            mode = fakeModeConstraint(),
            ovenModeDisplayData = fakeOvenModeDisplayData(),
            isSelected = true,
            onSelected = {},
        )
    }
}
