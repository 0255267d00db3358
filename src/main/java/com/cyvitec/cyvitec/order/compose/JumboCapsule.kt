/*
 * Draws a pill-shaped label holding an optional small icon, loaded from a URL, followed by a text
 * title. A second composable builds one such label from an ImageFlair and places it at the start
 * of a full-width row. The holder draws nothing for a null flair, passes an empty URL when the
 * flair has no icon, and always uses a white background.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.theme.cyvitecBlack
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.menucomponents.ImageFlair

/**
 * Every parameter has a default, so the preview annotation can render this with no arguments.
 */
@LightAndDarkPreviews
@Composable
fun JumboCapsule(
    modifier: Modifier = Modifier,
    title: String = "Test",
    url: String = "https://cdn.dev.app.example/mapp/ios/tags/GI-White.png",
    color: Color = Color.White,
) {

    // Background comes before padding, so the colour also fills the 8 dp top and bottom inset, and
    // CircleShape rounds the ends fully.
    Row (
        modifier = modifier
            .background(
                color,
                shape = CircleShape
            )
            .wrapContentSize(Alignment.Center)
            .padding(top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The horizontal 8 dp insets come from Spacers at both ends rather than from padding.
        Spacer(modifier = Modifier.width(8.dp))
        // An empty or whitespace-only URL drops the image and its 4 dp gap, leaving 8 dp, the
        // text, then 8 dp.
        if(!url.isBlank()) {
            // A null content description marks the icon as decorative for accessibility.
            Image(
                painter = rememberAsyncImagePainter(url),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(4.dp))
        }

        Text(
            text = title,
            modifier = Modifier
                .background(Color.Transparent)
                .wrapContentWidth(),
            color = cyvitecBlack,
            style = cyvitecTypography.overline
        )

        Spacer(modifier = Modifier.width(8.dp))

    }
}

@Composable
fun JumboCapsuleHolder(
    modifier: Modifier = Modifier,
    flair: ImageFlair?
) {
    if (flair == null) return
    // A zIndex of 2 draws this row above siblings in the same parent that have a lower z-index.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .zIndex(2f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        JumboCapsule(
            title = flair.title,
            url = flair.icon?.url ?: "",
            color = Color.White
        )
    }
}
