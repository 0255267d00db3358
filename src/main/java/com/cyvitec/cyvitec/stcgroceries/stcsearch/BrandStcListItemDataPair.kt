/*
 * Pairs one brand name with the list items shown under it.
 */
package com.cyvitec.cyvitec.stcgroceries.stcsearch

import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData

data class BrandStcListItemDataPair(val brand: String, val stcListItemData: List<StcListItemData>)
