/*
 * Renders one favorite meal as a tappable row: a square thumbnail, a text column with an optional
 * surcharge line and the title, and a count stepper only when the item has a subscription. Each
 * user action goes out through a callback carrying the item's meal id, and this composable changes
 * no state itself. The stepper shows the count read from the item's state holder. Three previews
 * cover a zero count, a count of three and an item without a subscription.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.order.util.OrderItem

@Composable
fun FavoriteItemUi(
    modifier: Modifier = Modifier,
    item: OrderItem.FavoriteItem,
    mealTapped: (Int) -> Unit,
    addFavorite: (Int) -> Unit,
    removeMeal: (Int) -> Unit
) {
    // The click handler is on the full-width row, so a tap on the image or text reports mealTapped
    // with the meal id.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { mealTapped(item.mealId) }
    ) {
        val (image, text, stepper) = createRefs()
        // The Spread chain spaces the image, text and stepper references across the row's width.
        createHorizontalChain(image, text, stepper, chainStyle = ChainStyle.Spread)

        val context = LocalContext.current
        // The loader comes from Coil's shared loader for the current context.
        val imageLoader = Coil.imageLoader(context)
        // The painter is remembered across recompositions and loads item.image asynchronously. The
        // previews pass an empty string here.
        val painter = rememberAsyncImagePainter(
            model = item.image, imageLoader = imageLoader, contentScale = ContentScale.Crop
        )

        Image(painter = painter,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // The width is 20% of the row, and the 1:1 ratio sets the height equal to it.
                    // For example, a 300dp row gives a 60dp square.
                    width = Dimension.percent(0.2f)
                    height = Dimension.ratio("1:1")
                }
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop)

        Column(
            modifier = Modifier
                .constrainAs(text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(image.end)
                    end.linkTo(stepper.start)
                    // fillToConstraints stretches the column over all space between the image's
                    // end and the stepper's start. The 8dp padding on each side is then taken from
                    // that width.
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The surcharge caption and its 4dp gap appear only when the string has non-whitespace
            // text. An empty or blank surcharge hides both.
            if (item.surcharge.isNotBlank()) {
                Text(
                    text = item.surcharge,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = cyvitecTypography.caption
                )
            }
            // Long titles stop at three lines and end with an ellipsis.
            Text(
                text = item.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = cyvitecTypography.body1
            )
        }

        // Items without a subscription get no stepper, so only the image and text are laid out.
        if (item.hasSubscription) {
            // Reading the value during composition makes this row recompose when the caller
            // changes the count.
            val itemCount = item.count.value
            Stepper(
                modifier = Modifier.constrainAs(stepper) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
                count = itemCount,
                add = { addFavorite(item.mealId) },
                remove = { removeMeal(item.mealId) })
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun FavoriteMealPreview() {
    CyvitecThemePreview {
        val item = OrderItem.FavoriteItem(
            mealId = 0,
            title = "Test Chicken Parm",
            image = "",
            hasSubscription = true,
            count = remember { mutableStateOf(0) },
            surcharge = ""
        )
        FavoriteItemUi(
            item = item,
            mealTapped = {},
            addFavorite = {},
            removeMeal = {})
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun FavoriteMealWithSelectionPreview() {
    CyvitecThemePreview {
        val item = OrderItem.FavoriteItem(
            mealId = 0,
            title = "Test Chicken Parm",
            image = "",
            hasSubscription = true,
            count = remember { mutableStateOf(3) },
            surcharge = ""
        )
        FavoriteItemUi(
            item = item,
            mealTapped = {},
            addFavorite = {},
            removeMeal = {})
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun FavoriteMealNoPlanPreview() {
    CyvitecThemePreview {
        val item = OrderItem.FavoriteItem(
            mealId = 0,
            title = "Test Chicken Parm",
            image = "",
            hasSubscription = false,
            count = remember { mutableStateOf(0) },
            surcharge = ""
        )
        FavoriteItemUi(
            item = item,
            mealTapped = {},
            addFavorite = {},
            removeMeal = {})
    }
}
