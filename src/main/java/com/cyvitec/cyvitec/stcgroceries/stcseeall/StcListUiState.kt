/*
 * Brand list screen state: loading until the brand entries are ready.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall

sealed class StcListUiState {
    object Loading : StcListUiState()

    data class StcListLoaded(val stcListItemData: List<StcBrandListData>) : StcListUiState()
}
