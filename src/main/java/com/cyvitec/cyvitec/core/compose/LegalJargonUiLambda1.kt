/*
 * Shows LegalJargonUi at full width, with an option-selected callback that ignores every
 * selection.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LegalJargonUiLambda1() {
    LegalJargonUi(
        modifier = Modifier.fillMaxWidth(),
        onOptionSelected = { }
    )
}
