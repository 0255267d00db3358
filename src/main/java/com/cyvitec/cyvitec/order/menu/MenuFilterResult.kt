/*
 * Splits menu components into those inside a filter and those outside it.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.models.menucomponents.MenuComponents

data class MenuFilterResult(
    val inFilter: List<MenuComponents> = emptyList(),
    val outOfFilter: List<MenuComponents> = emptyList(),
)
