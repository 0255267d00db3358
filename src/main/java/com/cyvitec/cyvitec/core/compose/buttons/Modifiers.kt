package com.cyvitec.cyvitec.core.compose.buttons

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Set the height and arrange to 160 dp wide, if necessary
 */
fun Modifier.largePillButton(): Modifier {
    // The 160 dp minimum width applies only when the incoming width is unconstrained, so a width
    // set by the caller still wins.
    return this.height(48.dp).defaultMinSize(minWidth = 160.dp)
}

/**
 * Make a image into a 32 dp square
 */
fun Modifier.iconImage(): Modifier {
    return this.width(32.dp).height(32.dp).aspectRatio(1f)
}
