/*
 * Holds a screen's list of sections together with its brand images.
 */
package com.cyvitec.cyvitec.stcgroceries.models

data class StcScreen(
val root_view:List<StcSection>,
val brand_images:List<BrandImage>
)
