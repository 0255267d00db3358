/*
 * Shows meal images in a horizontally scrolling row, each one loaded asynchronously through Coil's
 * shared image loader. MealList turns each HomeUiData entry into one image cell and pads both ends
 * of the row. CircleMealImageWithSelections draws a single image and doubles as a light and dark
 * preview.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews

@LightAndDarkPreviews
@Composable
fun CircleMealImageWithSelections(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
) {
    val context = LocalContext.current
    // The painter is remembered across recompositions and uses Coil's app-wide loader from the
    // current context instead of building a new one.
    val painter =
        rememberAsyncImagePainter(
            model = imageUrl,
            imageLoader = Coil.imageLoader(context),
            contentScale = ContentScale.Crop,
        )
    // A width of 120 dp with aspect ratio 1 gives a 120 dp square, clipped to 4 dp rounded
    // corners.
    Image(
        painter = painter,
        contentDescription = null,
        modifier =
        Modifier
            .width(120.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun MealList(data: List<HomeUiData> = emptyList()) {
    // An empty list emits nothing at all, not even an empty row.
    if (data.isNotEmpty()) {
        LazyRow(
            content = {
                item {
                    // This 8 dp edge spacer plus each cell's own 8 dp leaves 16 dp before the
                    // first image and after the last, and neighbouring images also sit 16 dp apart
                    // (8 + 8).
                    Spacer(
                        Modifier
                            .width(8.dp),
                    )
                }
                items(
                    count = data.size,
                ) { index ->
                    Row {
                        Spacer(Modifier.width(8.dp))
                        CircleMealImageWithSelections(
                            imageUrl = data[index].imageUrl,
                        )
                        Spacer(Modifier.width(8.dp))
                    }
                }
                item {
                    Spacer(
                        Modifier
                            .width(8.dp),
                    )
                }
            },
        )
    }
}
