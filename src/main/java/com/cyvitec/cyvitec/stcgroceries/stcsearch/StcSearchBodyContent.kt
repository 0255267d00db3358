/*
 * Shows a full-screen spinner while the view model's search state is loading and, once loaded, the
 * search content built from that state's list data.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.cyvitec.cyvitec.core.compose.FullScreenLoadingSpinner
import com.cyvitec.cyvitec.models.STCItem

/**
 * Body content of the top level scaffold.
 *
 * @param paddingValues - the padding values for the scaffold
 */
@Composable
fun STCSearchUiBody(
    paddingValues: PaddingValues,
    stcSearchViewModel: StcSearchViewModel,
    showStcDetails: (STCItem) -> Unit,
) {
    // Binding the state lets the loaded branch read its list data from the same value that chose
    // the branch.
    when (val state = stcSearchViewModel.stcSearchState.value) {
        StcSearchUiState.Loading -> FullScreenLoadingSpinner()
        is StcSearchUiState.StcSearchLoaded ->
            StcSearchContent(
                stcSearchViewModel,
                state.stcSearchListData,
                showStcDetails
            )
    }
}
