/*
 * Draws an action banner as a clickable grey card, with the banner's image on the left and its
 * title, plus an optional text button, stacked on the right. The same onClick is handed to both
 * the card and the button, so tapping either one runs the same action. The two previews render the
 * banner once with a button and once without, each in light and dark themes.
 */
package com.cyvitec.cyvitec.basketvala

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.BasicCard
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecGrey3
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.network.ActionBanner

@Composable
fun BasketvalaUi(actionBanner: ActionBanner, onClick: () -> Unit = {}) {
    BasicCard(
        onClick = onClick,
        backgroundColor = CyvitecGrey3,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image loads asynchronously through Coil's shared loader for the current context,
            // and its null description keeps accessibility services from announcing it.
            Image(
                painter = rememberAsyncImagePainter(
                    model = actionBanner.image,
                    imageLoader = Coil.imageLoader(LocalContext.current)
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.3F)
                    .fillMaxHeight(0.3F)
                    .padding(8.dp)
                    .aspectRatio(1F),
                alignment = Alignment.Center
            )
            // Row measures its children in order, so fillMaxWidth gives this column whatever width
            // the image leaves, and the 64dp minimum height stops the card from shrinking when
            // only the title is shown.
            Column(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .heightIn(min = 64.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = actionBanner.title,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(4.dp)
                        .align(Alignment.Start),
                    style = cyvitecTypography.h6
                )
                // A null or empty buttonTitle hides the button completely, rather than drawing a
                // button with no label.
                if (!actionBanner.buttonTitle.isNullOrEmpty()) {
                    BasicTextButton(
                        text = actionBanner.buttonTitle,
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Start),
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@LightAndDarkPreviews
@Composable
fun BasketvalaNoButtonPreview() {
    CyvitecThemePreview {
        // This differs from BasketvalaPreview only in the button title, "" here versus "Title".
        BasketvalaUi(
            ActionBanner(
                id = "",
                title = "Great Meal",
                buttonTitle = "",
                image = "",
                buttonAction = null
            )
        )
    }
}

@LightAndDarkPreviews
@Composable
fun BasketvalaPreview() {
    CyvitecThemePreview {
        // A non-empty buttonTitle makes this preview draw the button under the title.
        BasketvalaUi(
            ActionBanner(
                id = "",
                title = "Great Meal",
                buttonTitle = "Title",
                image = "",
                buttonAction = null
            )
        )
    }
}
