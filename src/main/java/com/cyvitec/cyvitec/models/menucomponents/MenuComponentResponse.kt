/*
 * Pairs a subTermID with its required list of MenuComponents.
 */
package com.cyvitec.cyvitec.models.menucomponents

data class MenuComponentResponse(
    val subTermID: String,
    val components: List<MenuComponents>,
)
