/*
 * Shows a titled, scrollable list of cohort items backed by StcSeeAllCohortModel. StcCohortListUi
 * reads the model's list state each time it composes and shows either a full-screen spinner while
 * loading or STCBrandItemList once items arrive; any other state leaves the content area empty.
 * STCBrandItemList sends add and remove actions straight to the model and hands the clicked row's
 * fullItem to the caller's showStcDetails, so the caller owns navigation while the model owns
 * grocery-list changes.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItem
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData

/**
 * Screen entry point: the title is capitalized word by word before display, and the app bar's
 * action calls navigateUp.
 */
@Composable
fun StcCohortListUi(
    stcSeeAllCohortModel: StcSeeAllCohortModel,
    titleText: String,
    showStcDetails: (STCItem) -> Unit,
    navigateUp: () -> Unit,
) {
    CyvitecTheme {
        Scaffold(
            topBar = {
                TopAppBarImpl(
                    title = titleText.capitalizeWords(),
                    action = navigateUp,
                )
            },
            content = {
                when (val uiState = stcSeeAllCohortModel.getStcListUiState().value) {
                    // While loading, the spinner fills the whole content area in place of any
                    // list.
                    StcListUiState.Loading -> {
                        FullScreenLoadingSpinner()
                    }

                    is StcListUiState.StcListLoaded -> {
                        // The loaded state carries the ready-built row data, and the model is
                        // passed as well so rows can change the grocery list.
                        STCBrandItemList(
                            viewModel = stcSeeAllCohortModel,
                            stcListItems = uiState.stcListItemData,
                            showStcDetails = showStcDetails
                        )
                    }

                    else -> {

                    }
                }
            },
        )
    }
}


/**
 * With its defaults it renders an empty list and ignores clicks, but a view model is still
 * required for the add and remove callbacks.
 */
@Composable
fun STCBrandItemList(
    modifier: Modifier = Modifier,
    viewModel: StcSeeAllCohortModel,
    stcListItems: List<StcListItemData> = emptyList(),
    showStcDetails: (STCItem) -> Unit = {},
) {
    CyvitecTheme {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The add and remove lambdas pass on whatever value StcListItem supplies, while the
            // click uses the fullItem of the row captured here rather than a callback argument.
            items(stcListItems) { stcItem ->
                StcListItem(
                    stcItem,
                    onStcItemAddToGroceryList = {
                        viewModel.addToGroceryList(it)
                    },
                    onStcItemRemoveFromGroceryList = {
                        viewModel.removeFromGroceryList(it)
                    },
                    onStcItemClicked = {
                        showStcDetails(stcItem.fullItem)
                    }
                )
                // An 8 dp gap follows every row, the last one included, before the trailing inset
                // spacer.
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Keeps the last item clear of the bottom system bar
            item {
                Spacer(
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.systemBars
                            .only(
                                WindowInsetsSides.Bottom
                            )
                    )
                )
            }
        }
    }
}
