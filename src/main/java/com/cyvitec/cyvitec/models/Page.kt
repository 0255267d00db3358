package com.cyvitec.cyvitec.models

/**Page holds the content of a single page and its display order
 *
 * @param id The ID of the page
 * @param order The order of the page
 * @param title The title of the page
 * @param subtitle The subtitle of the page
 * @param image The image on the page
 * @param darkImage The image to show when dark mode is enabled
 * @param buttonAction The action to perform when the button is tapped
 * @param analyticKeys The keys to use when logging analytics
 */
data class Page(
    val id: String,
    val order: Long,
    val title: String,
    val subtitle: String? = null,
    val image: String?,
    val darkImage: String?,
    val buttonAction: ButtonAction?,
    val analyticKeys: AnalyticKeys?
)
