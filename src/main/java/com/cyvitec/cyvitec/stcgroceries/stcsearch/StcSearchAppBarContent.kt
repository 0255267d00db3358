package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.TopAppBarImpl

/**
 * Content of the TopAppBar.  Displays the search_for_groceries title from the
 * string resource file and navigates up on back.
 */
@Composable
fun STCSearchUiTopBar(navigateUp: () -> Unit) {
    // The title comes from string resources, not a literal. The back click is handed straight
    // to navigateUp.
    TopAppBarImpl(
        title = stringResource(id = R.string.search_for_groceries),
        action = navigateUp
    )
}
