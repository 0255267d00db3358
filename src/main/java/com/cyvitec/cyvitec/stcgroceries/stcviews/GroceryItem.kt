/*
 * Builds a grocery-list card: a heading and description, then either empty-state instructions or
 * one row per saved item between two dividers, then a centred button. GroceryList picks the body
 * by whether the list is empty. It hands the remove and bottom-sheet callbacks down to
 * ExistingGroceryItems, and only the button gets the navigation callback. Every parameter has a
 * default (an empty list or a no-op lambda), so each composable can be called with no arguments,
 * as the preview does.
 */
package com.cyvitec.cyvitec.stcgroceries.stcviews

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.buttons.GreyPillButtonCompat
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviews
import com.cyvitec.cyvitec.models.STCItem

@Composable
fun GroceryList(
    list: List<StcListItemData> = emptyList(),
    removeItemFromList: (String) -> Unit = {},
    showSTCBottomSheet: (STCItem) -> Unit = {},
    goToGroceryListCallback: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.my_grocery_list),
            modifier = Modifier
                .padding(bottom = 8.dp),
            style = cyvitecTypography.h3
        )
        Text(
            text = stringResource(R.string.grocery_card_description_second_half),
            modifier = Modifier
                .padding(bottom = 24.dp)
        )
        Divider()
        // The branch depends only on emptiness. For example, a three-item list gives three
        // StcListItem rows and no instructions.
        if (list.isEmpty()) {
            NoGroceryItemsSaved()
        } else {
            ExistingGroceryItems(list, removeItemFromList, showSTCBottomSheet)
        }
        Divider()
        // The column aligns children to Start, so the button overrides that with its own align to
        // sit centred.
        GreyPillButtonCompat(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp),
            text = stringResource(R.string.go_to_grocery_list_button),
            onClick = goToGroceryListCallback
        )
    }
}

@Composable
fun ExistingGroceryItems(
    list: List<StcListItemData> = emptyList(),
    removeItemFromList: (String) -> Unit = {},
    showSTCBottomSheet: (STCItem) -> Unit = {},
) {
    // animateContentSize makes the column's height change smoothly when rows are added or removed,
    // for example when a removal shortens the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom-sheet lambda captures this item, so the sheet opens for its fullItem, not the
        // row data. removeItemFromList is passed through unchanged.
        list.forEach { item ->
            StcListItem(
                data = item,
                onStcItemRemoveFromGroceryList = removeItemFromList,
                onStcItemClicked = { showSTCBottomSheet(item.fullItem) }
            )
        }
    }
}

/**
 * The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available, so this
 * can only be called inside a Column.
 */
@Composable
fun ColumnScope.NoGroceryItemsSaved() {
    // Only the first instruction is bold, and the two blank lines set the second instruction apart
    // as its own paragraph.
    val styledText = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(id = R.string.empty_grocery_list_instructions_1))
        }
        append("\n\n")
        append(stringResource(id = R.string.empty_grocery_list_instructions_2))
    }
    Text(
        text = styledText,
        modifier = Modifier
            .padding(48.dp)
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

/**
 * The preview uses the default empty list, so it shows only the empty-state branch.
 */
@LightAndDarkPreviews
@Composable
fun GroceryListEmptyPreview() {
    CyvitecThemePreview {
        GroceryList()
    }
}
