/*
 * Adds a Spacer inside a lazy list item, with 4 dp of start padding as its only modifier. It takes
 * no size or content from elsewhere.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ChipLambda1() {

    Spacer(
        modifier = Modifier
            .padding(start = 4.dp)
    )
}
