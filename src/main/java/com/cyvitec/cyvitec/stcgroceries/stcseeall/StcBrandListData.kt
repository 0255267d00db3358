/*
 * One entry in the brand list, with its name, brand key and image link.
 */
package com.cyvitec.cyvitec.stcgroceries.stcseeall

data class StcBrandListData(
    val name: String,
    val brand: String,
    val imageUrl: String
)
