/*
 * Search screen state: loading, or loaded with items grouped per brand.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

sealed class StcSearchUiState {
    object Loading : StcSearchUiState()
    data class StcSearchLoaded(val stcSearchListData: List<BrandStcListItemDataPair>) :
        StcSearchUiState()
}
