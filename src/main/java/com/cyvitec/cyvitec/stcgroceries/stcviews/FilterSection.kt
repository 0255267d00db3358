/*
 * Renders one display section as a full-width column: a header row holding the section title and,
 * when the section has a button, a text button, followed by one list entry per data element. User
 * actions are never handled here but passed up through the callback parameters. The three item
 * callbacks default to doing nothing, while buttonCallback must always be supplied.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection

@Composable
fun FilterSection(
    stcDisplaySection: StcDisplaySection,
    removeItemFromList: (StcListItemData) -> Unit = {},
    addItemToList: (StcListItemData) -> Unit = {},
    showStcDetails: (STCItem) -> Unit = {},
    buttonCallback: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the title at the start and pushes the button to the far end of the
        // row.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp, start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stcDisplaySection.title,
                style = cyvitecTypography.h3,
            )
            // When the section has no button, the header shows the title alone.
            stcDisplaySection.button?.let { button ->
                BasicTextButton(
                    button.title,
                    Modifier
                        .wrapContentWidth()
                        .padding(top = 0.dp, bottom = 0.dp, start = 0.dp, end = 8.dp),
                ) {
                    // A null destination_url becomes an empty string, so buttonCallback still
                    // fires on every tap.
                    buttonCallback.invoke(button.destination_url ?: "")
                }
            }
        }
        // A null or empty data list renders only the header row.
        stcDisplaySection.data?.let { data ->
            data.forEach { stcData ->
                Box(Modifier.padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
                    // Each lambda captures its own stcData, so add and remove receive the tapped
                    // entry, while a click passes only its fullItem.
                    StcListItem(
                        data = stcData,
                        onStcItemAddToGroceryList = { addItemToList(stcData) },
                        onStcItemRemoveFromGroceryList = { removeItemFromList(stcData) },
                        onStcItemClicked = {
                            showStcDetails(stcData.fullItem)
                        }
                    )
                }
            }
        }
    }
}
