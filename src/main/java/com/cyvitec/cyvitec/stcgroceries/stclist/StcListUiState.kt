/*
 * Models the list screen as either still loading or loaded with its item data.
 */
package com.cyvitec.cyvitec.stcgroceries.stclist

import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData

sealed class StcListUiState {
    object Loading : StcListUiState()
    data class StcListLoaded(
        val stcListItemData: List<StcListItemData>,
    ) : StcListUiState()
}
