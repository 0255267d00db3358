/*
 * Builds the grocery list screen in Compose: a Scaffold gives the same GroceryListViewModel to its
 * top bar and body, a LazyColumn lays out the entries, and each row is a clickable
 * ConstraintLayout. Inside a row, the image, name and delete slot are placed by
 * TextViewConstraint, IconConstraint and an inline block. The edit flag decides whether a row
 * shows a delete button, which calls removeFromGroceryList on the view model.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.Coil
import coil.compose.rememberAsyncImagePainter

import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.compose.theme.marketplaceCornerShape
import com.cyvitec.cyvitec.models.STCItem

/**
 * The top bar and the body share one view model, and navigateUp defaults to a no-op, so callers
 * without back navigation can leave it out.
 */
@Composable
fun GroceryListUi(
    groceryListViewModel: GroceryListViewModel,
    showStcDetails: (STCItem) -> Unit,
    navigateUp: () -> Unit = { },
) {
    CyvitecTheme {
        Scaffold(
            topBar = {
                GroceryListTopBar(
                    navigateUp = navigateUp,
                    groceryListViewModel = groceryListViewModel
                )
            }
        ) {
            // Passes the Scaffold's content padding on as p1, and the body decides how to apply
            // it.
            GroceryListBody(
                groceryListViewModel = groceryListViewModel,
                showStcDetails = showStcDetails,
                p1 = it
            )
        }
    }
}

/**
 * The caller's modifier comes first, then fill-max-size and 16dp padding on every side are added
 * after it.
 */
@Composable
fun GroceryListContent(
    modifier: Modifier = Modifier,
    groceryListItems: List<GroceryListData>,
    groceryListViewModel: GroceryListViewModel,
    isEditButtonClicked: Boolean,
    showStcDetails: (STCItem) -> Unit = { }
) {
    // Wrapped in its own CyvitecTheme, so the list is themed even when used outside GroceryListUi.
    CyvitecTheme {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The details callback is passed under the parameter name showTutorial.
            GroceryListItems(
                groceryListDataList = groceryListItems,
                groceryListViewModel = groceryListViewModel,
                isEditButtonClicked = isEditButtonClicked,
                showTutorial = showStcDetails
            )
        }
    }
}

@Composable
fun GroceryItem(
    groceryDataItem: GroceryListData,
    viewModel: GroceryListViewModel,
    isEditButtonClicked: Boolean,
    listItemOnClick: () -> Unit = {}
) {
    CyvitecTheme {
        ConstraintLayout(
            modifier = Modifier
                .clickable { listItemOnClick() }
        ) {
            GroceryItemContent(
                groceryDataItem = groceryDataItem,
                isEditButtonClicked = isEditButtonClicked,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Brand image, item name and, while editing, a delete button that removes the item from the list.
 */
@Composable
fun ConstraintLayoutScope.GroceryItemContent(
    groceryDataItem: GroceryListData,
    isEditButtonClicked: Boolean,
    viewModel: GroceryListViewModel
) {
    // createRefs gives one reference for each of the three children below. The image and name
    // constraints each point at the other's reference.
    val (icon, textView, deleteButton) = createRefs()
    // Loads imageUrl through Coil's ImageLoader for the current context, crops it, and clips the
    // 48dp square to the marketplace corner shape.
    Image(
        painter = rememberAsyncImagePainter(
            model = groceryDataItem.imageUrl,
            imageLoader = Coil.imageLoader(LocalContext.current),
            contentScale = ContentScale.Crop
        ),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .constrainAs(icon, TextViewConstraint(textView))
            .size(48.dp)
            .clip(marketplaceCornerShape)
    )
    // The 16dp horizontal padding keeps the name off both the image and the delete slot.
    Text(
        text = groceryDataItem.name,
        style = cyvitecTypography.body1,
        modifier = Modifier
            .constrainAs(textView, IconConstraint(icon, deleteButton))
            .padding(horizontal = 16.dp)
    )
    // The Box is placed and constrained even when editing is off, so the name's end always has an
    // anchor at the row's right edge.
    Box(
        modifier = Modifier.constrainAs(deleteButton) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    ) {
        if (isEditButtonClicked) {
            // Removes the entry by the id of fullItem, not by its position in the list.
            IconButton(onClick = { viewModel.removeFromGroceryList(groceryDataItem.fullItem.id) }) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}
