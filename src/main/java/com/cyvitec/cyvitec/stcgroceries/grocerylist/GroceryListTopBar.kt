/*
 * Builds the grocery list's top app bar with a fixed title and a back icon that calls navigateUp.
 * Once the list has loaded, it adds an Edit/Done text button. The button reads and toggles the
 * loaded state's isEditButtonClicked flag, the same flag the body passes to the list content. So
 * toggling it here changes the edit mode the content receives.
 */
package com.cyvitec.cyvitec.stcgroceries.grocerylist

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.BackNavIcon
import com.cyvitec.cyvitec.core.compose.buttons.BasicTextButton

@Composable
fun GroceryListTopBar(
    navigateUp: () -> Unit,
    groceryListViewModel: GroceryListViewModel
) {
    TopAppBar(
        title = { Text(stringResource(id = R.string.my_grocery_list)) },
        navigationIcon = { BackNavIcon(action = navigateUp) },
        actions = {
            val groceryListUiState = groceryListViewModel.groceryListUiState.value
            if (groceryListUiState is GroceryListUiState.GroceryListLoaded) {
                // The button exists only in the loaded state; while loading, no action is shown.
                // Each click flips the flag on the current loaded state object, for example false
                // to true, which switches the label from edit to done.
                BasicTextButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = if (groceryListUiState.isEditButtonClicked.value) {
                        // The label reads done while editing and edit otherwise.
                        stringResource(id = R.string.done)
                    } else {
                        stringResource(id = R.string.edit)
                    },
                    enabled = true,
                    onClick = {
                        groceryListUiState.isEditButtonClicked.value =
                            !groceryListUiState.isEditButtonClicked.value
                    }
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface
    )
}
