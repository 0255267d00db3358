/*
 * Renders a TextImageStack order item as a full-width column holding a title, an optional subtitle
 * and a cropped image loaded through Coil, followed by the item's children. TextImageStackUi draws
 * the text and image, then hands the children to RenderChild. RenderChild puts a spacer before
 * each child and draws it with MenuItemUi. The same OrderCallbacks delegate is passed unchanged to
 * every child.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.mainListItemSpacing
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import com.cyvitec.cyvitec.order.util.OrderItem

@Composable
fun TextImageStackUi(
    data: OrderItem.TextImageStack,
    delegate: OrderCallbacks,
) {
    CyvitecTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One horizontal inset is shared by the text and the image, so their edges line up.
            val padding = 16.dp
            // ----------------------- Text Here -----------------------

            Text(
                text = data.title,
                modifier = Modifier
                    .padding(start = padding, end = padding),
                style = cyvitecTypography.h1
            )
            // A null subtitle draws nothing and adds no 8 dp gap, so the image's 24 dp top padding
            // follows the title directly.
            data.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = padding, end = padding, top = 8.dp),
                    style = cyvitecTypography.h4
                )
            }

            // ----------------------- Image Here ----------------------
            val image = data.image
            // The painter is remembered across recompositions and loads asynchronously, so the
            // Image can draw empty until the request completes.
            val painter =
                rememberAsyncImagePainter(
                    model = image,
                    imageLoader = Coil.imageLoader(LocalContext.current),
                    contentScale = ContentScale.Crop,
                )
            // heightIn caps the image at 400 dp, and Crop fills the box by trimming overflow
            // rather than letterboxing. With a null contentDescription, accessibility services
            // skip the image.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp)
                    // Top padding separates the text from the image
                    .padding(start = padding, top = 24.dp, end = padding),
                contentScale = ContentScale.Crop,
            )
            RenderChild(data, delegate)
        }
    }
}

/**
 * Has no layout of its own, so it emits into the caller's Column and the children stack vertically
 * below the image.
 */
@Composable
fun RenderChild(
    meal: OrderItem.TextImageStack,
    delegate: OrderCallbacks
) {
    // An empty children list adds nothing, not even a spacer.
    meal.children.forEach {
        // Because the spacer comes before each child, the first item is also separated from the
        // image.
        Spacer(Modifier.height(mainListItemSpacing))
        MenuItemUi(it, delegate)
    }
}

/**
 * Previews the stack in light and dark themes with a null first argument and no children.
 */
@LightAndDarkPreviews
@Composable
fun TextImageStackUiPreview() {
    CyvitecThemePreview {
        TextImageStackUi(
            OrderItem.TextImageStack(null, "Title", "Subtitle", emptyList()),
            FakeCallbacks
        )
    }
}
