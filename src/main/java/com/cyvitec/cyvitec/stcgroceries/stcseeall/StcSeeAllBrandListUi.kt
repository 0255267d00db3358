/*
 * Shows a scrolling list of brand names under a top bar, and opens the cohort activity for a brand
 * when its row is tapped. The screen composable reads the view model's list state and shows a
 * spinner while it is Loading. Once loaded, it hands the items to the list composable, which lays
 * each one out as a clickable row. Each row reports its item's brand to a click callback, which
 * the screen builds from the current Context.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.stcgroceries.STCCohortActivity

/**
 * The title and back action come from the caller, while the list contents come only from the view
 * model's state.
 */
@Composable
fun StcSeeAllBrandListUi(
    stcSeeAllBrandViewModel: StcSeeAllBrandViewModel,
    navigateUp: () -> Unit,
    titleText: String
) {

    CyvitecTheme {
        Scaffold(
            topBar = {
                TopAppBarImpl(
                    title = titleText,
                    action = navigateUp
                )
            },
            content = {
                val ctx = LocalContext.current
                // Opens the cohort screen for the tapped brand
                val listItemOnClick: (String) -> Unit = { destinationId ->
                    val stcIntent = STCCohortActivity.startIntent(ctx, destinationId)
                    ctx.startActivity(stcIntent)
                }
                when (val state = stcSeeAllBrandViewModel.stcListUiState.value) {
                    // Only the spinner is drawn while loading, so no row can be tapped until the
                    // state becomes StcListLoaded.
                    StcListUiState.Loading -> FullScreenLoadingSpinner()
                    is StcListUiState.StcListLoaded -> StcSeeAllListMainContent(
                        stcListItems = state.stcListItemData,
                        listItemOnClick = listItemOnClick
                    )
                }
            }
        )
    }
}


/**
 * With the default empty list and no-op callback, this draws nothing and ignores taps.
 */
@Composable
fun StcSeeAllListMainContent(
    modifier: Modifier = Modifier,
    stcListItems: List<StcBrandListData> = emptyList(),
    listItemOnClick: (String) -> Unit = {}
) {
    CyvitecTheme {
        // An empty loaded list renders a blank area with no message.
        if (stcListItems.isNotEmpty()) {
            // The padding is applied after fillMaxSize, so the 16dp inset sits inside the
            // full-size area.
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each row passes its own item's brand to the click handler, which the
                // screen uses to open the cohort screen for that brand.
                items(stcListItems) { stcItem ->
                    StcSeeAllListItem(
                        stcItem = stcItem,
                        listItemOnClick = listItemOnClick
                    )
                }
            }
        }
    }
}


/**
 * The row displays the item's name, but a tap passes its brand to the callback.
 */
@Composable
fun StcSeeAllListItem(stcItem: StcBrandListData, listItemOnClick: (String) -> Unit = {}) {
    CyvitecTheme {
        // The clickable modifier is on a layout sized only to its text, so the tap target is no
        // wider than the name.
        ConstraintLayout(
            modifier = Modifier
                .clickable { listItemOnClick(stcItem.brand) }
        ) {
            val brandName = createRef()
            Text(
                text = stcItem.name,
                modifier = Modifier.constrainAs(brandName) {
                    // Pins the name to the row's top-start corner.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
        }
    }
}
