/*
 * Draws one row across the full width. On the left is a 48 dp cropped image loaded through the
 * app-wide Coil image loader, then the name filling the remaining space, then a text button. The
 * button's label and its action both come from inGroceryList, read during composition. When the
 * caller flips that state after an add or remove, the row recomposes and the button switches label
 * and action together.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape

/**
 * One grocery row: brand image, name and a Save / Saved toggle. The toggle passes the item id to
 * the add or remove callback; a tap elsewhere on the row calls [onStcItemClicked].
 */
@Composable
fun StcListItem(
    data: StcListItemData,
    onStcItemAddToGroceryList: (String) -> Unit = {},
    onStcItemRemoveFromGroceryList: (String) -> Unit = {},
    onStcItemClicked: () -> Unit = {},
) {
    // The clickable modifier covers the whole row, but taps on the button are handled by the
    // button itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onStcItemClicked() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                model = data.imageUrl,
                imageLoader = Coil.imageLoader(LocalContext.current),
                contentScale = ContentScale.Crop
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp)
                .clip(marketplaceCornerShape)
        )
        // weight(1f) makes the name take all the space left, which pushes the button to the end of
        // the row.
        Text(
            text = data.name,
            style = cyvitecTypography.body1,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )
        // Reading .value here subscribes this composable to the state, so a change in it redraws
        // the row.
        val saved = data.inGroceryList.value
        BasicTextButton(
            text = stringResource(if (saved) R.string.stc_item_saved else R.string.stc_item_save),
            onClick = {
                if (saved) {
                    // Both callbacks receive the id of fullItem rather than any other field of the
                    // row data.
                    onStcItemRemoveFromGroceryList(data.fullItem.id)
                } else {
                    onStcItemAddToGroceryList(data.fullItem.id)
                }
            }
        )
    }
}
