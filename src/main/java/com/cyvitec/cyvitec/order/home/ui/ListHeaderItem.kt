/*
 * Renders a list section header: a full-width column with 16dp of empty space above start-aligned
 * header text in the subtitle1 style.
 */
package com.cyvitec.cyvitec.order.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography

@Composable
fun HeaderItem(
        modifier: Modifier = Modifier, 
        headerText: String,
) {
    // fillMaxWidth is added to the caller's modifier, so the header spans its parent even when no
    // modifier is passed.
    Column(modifier = modifier.fillMaxWidth()) {
        // This gap sets the header apart from whatever is laid out above it.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = headerText,
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Start,
            style = cyvitecTypography.subtitle1
        )
    }
}
