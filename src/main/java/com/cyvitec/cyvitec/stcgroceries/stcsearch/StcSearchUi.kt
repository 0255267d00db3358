/*
 * Builds the grocery item search screen in Compose: a text field that edits the view model's
 * search text, above a lazy list of brand groups with their items. StcSearchContent creates one
 * LazyListState and one coroutine scope and hands both to the title bar and the list, so any edit
 * to the query scrolls that same list back to its first row. Add and remove actions are passed
 * through as method references on the view model, and item taps go to the caller's details
 * callback. StcSearchUi wraps a top bar and body in a Scaffold.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.CyvitecThemePreview
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.util.LightAndDarkPreviewsSmall
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.models.STCPackage
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Item built from empty text fields, a true flag and an empty package, used to fill every row of
 * SearchListContentPreview below.
 */
val fakeSTCItem = STCItem(
    "",
    "",
    true,
    "",
    "",
    STCPackage(
        "",
    ),
)

/**
 * Screen entry point that only lays out the top bar and body; the view model and both callbacks
 * pass straight through.
 */
@Composable
fun StcSearchUi(
    stcSearchViewModel: StcSearchViewModel,
    navigateUp: () -> Unit,
    showStcDetails: (STCItem) -> Unit,
) {
    CyvitecTheme {
        Scaffold(
            topBar = {
                STCSearchUiTopBar(navigateUp)
            }
        ) {
            // `it` is the padding Scaffold works out from its top bar, handed to the body along
            // with the view model and details callback.
            STCSearchUiBody(it, stcSearchViewModel, showStcDetails)
        }
    }
}

@Composable
fun StcSearchContent(
    viewModel: StcSearchViewModel,
    stcListItemData: List<BrandStcListItemDataPair>,
    showStcDetails: (STCItem) -> Unit
) {
    CyvitecTheme {
        // State and scope are created once here rather than in each child, so the field's
        // scrollToItem calls move the list shown by StcSearchListContent below.
        val state = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp)) {
            StcSearchTitleBarContent(
                viewModel = viewModel,
                listState = state,
                coroutineScope = coroutineScope
            )
            // The method references are bound to this viewModel instance, and showStcDetails is
            // forwarded under the name showSTCBottomSheet.
            StcSearchListContent(
                list = stcListItemData,
                addToGroceryList = viewModel::addToGroceryList,
                removeFromGroceryList = viewModel::removeFromGroceryList,
                showSTCBottomSheet = showStcDetails,
                state = state
            )
        }
    }
}

/**
 * Takes the list state and scope from its caller instead of remembering its own, since it must
 * scroll a list it does not compose.
 */
@Composable
fun StcSearchTitleBarContent(
    viewModel: StcSearchViewModel,
    listState: LazyListState,
    coroutineScope: CoroutineScope
) {
    CyvitecTheme {
        // The field reads searchText.value during composition and writes it on each edit, so this
        // holder is the single source for the query text.
        val searchText = viewModel.searchText
        val focusManager = LocalFocusManager.current
        Column(modifier = Modifier.padding(bottom = 8.dp)) {
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { newText: String ->
                    searchText.value = newText
                    // Jump back to the top of the results whenever the query changes
                    coroutineScope.launch {
                        // scrollToItem is a suspend function, so it runs in a coroutine on the
                        // scope remembered by the caller rather than inside the callback itself.
                        listState.scrollToItem(0)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search") },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "Search icon"
                    )
                },
                trailingIcon = {
                    if (searchText.value.isNotEmpty()) {
                        // The clear icon exists only while the query is non-empty; when the text
                        // is empty, nothing is drawn in the trailing slot.
                        Icon(
                            modifier = Modifier.clickable {
                                // Clearing repeats the same step as typing: it sets the text, then
                                // resets the list to row 0.
                                searchText.value = ""
                                coroutineScope.launch {
                                    listState.scrollToItem(0)
                                }
                            },
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "clear search button"
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
            )
        }
    }
}

/**
 * Every parameter has a default, so the preview can call it with only a list; the default state is
 * remembered locally and cannot be scrolled from outside.
 */
@Composable
fun StcSearchListContent(
    list: List<BrandStcListItemDataPair> = emptyList(),
    addToGroceryList: (itemId: String) -> Unit = {},
    removeFromGroceryList: (itemId: String) -> Unit = {},
    showSTCBottomSheet: (item: STCItem) -> Unit = {},
    state: LazyListState = rememberLazyListState()
) {
    CyvitecTheme {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state
        ) {
            // Rows are added through stcSearchListItems inside the LazyColumn's scope, with the
            // callbacks passed positionally in the order add, remove, show.
            stcSearchListItems(
                list,
                addToGroceryList,
                removeFromGroceryList,
                showSTCBottomSheet,
            )
        }
    }
}

@LightAndDarkPreviewsSmall
@Composable
fun SearchListContentPreview() {
    CyvitecThemePreview {
        // Rows alternate between a brand name and an empty one, so the preview shows both forms of
        // the pair.
        val items = listOf(StcListItemData(fakeSTCItem.name, fakeSTCItem.brand, "", fullItem = fakeSTCItem))
        // All three callbacks do nothing, so taps in the preview change no state.
        StcSearchListContent(
            list = listOf(
                BrandStcListItemDataPair("Bell's", items),
                BrandStcListItemDataPair("", items),
                BrandStcListItemDataPair("Bell's", items),
                BrandStcListItemDataPair("", items),
                BrandStcListItemDataPair("", items),
                BrandStcListItemDataPair("Bell's", items),
                BrandStcListItemDataPair("", items),
                BrandStcListItemDataPair("Bell's", items),
                BrandStcListItemDataPair("", items),
                BrandStcListItemDataPair("", items),
            ),
            addToGroceryList = { },
            removeFromGroceryList = { },
            showSTCBottomSheet = { _: STCItem -> Unit }
        )
    }
}
