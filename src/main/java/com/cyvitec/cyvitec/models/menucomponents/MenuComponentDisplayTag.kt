package com.cyvitec.cyvitec.models.menucomponents

/**
 * titleCollapsed may be null while title is always present.
 */
data class MenuComponentDisplayTag(
    val title: String,
    val titleCollapsed: String?
)
