/*
 * Pairs a brand name with one image URL string, both required.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class BrandImage(
    val brand: String,
    val image_url: String
)
