@file:OptIn(ExperimentalComposeUiApi::class)

package com.cyvitec.cyvitec.core.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
) = composed {
    val autoFill = LocalAutofill.current
    // Remembered, so the node keeps the bounds its last layout gave it when the field recomposes.
    val autofillNode = remember {
        AutofillNode(
            autofillTypes = autofillTypes,
            onFill = onFill,
        )
    }
    // The node joins the autofill tree so the service can fill this field.
    LocalAutofillTree.current += autofillNode

    this
        .onGloballyPositioned {
            // The bounding box is refreshed on each layout so the autofill popup lines up with the
            // field.
            autofillNode.boundingBox = it.boundsInWindow()
        }
        .onFocusChanged { focusState ->
            autoFill?.run {
                // Autofill is requested only while focused and cancelled on blur.
                // A field focused before its first layout has no bounds yet, and the request
                // would throw; autofill is then offered on its next focus.
                if (focusState.isFocused) {
                    if (autofillNode.boundingBox != null) requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}
