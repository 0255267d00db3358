/*
 * Shows the allergen-in-order alert while the caller's flag is true and clears that flag through
 * the view model on dismissal. DialogWrapper emits nothing when the flag is false, so the caller's
 * state alone decides whether the alert appears.
 */
package com.cyvitec.cyvitec.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.AlertDialogComponent

@Composable
fun AllergensDialog(showDialogState: Boolean, viewModel: OrderViewModel) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        DialogWrapper(showDialog = showDialogState) {
            viewModel.setShowDisplayAllergensDialog(false)
        }
    }
}

@Composable
fun DialogWrapper(showDialog: Boolean, onDismiss: () -> Unit) {
    if (showDialog) {
        AlertDialogComponent(
            title = stringResource(id = R.string.allergen_in_order_title),
            message = stringResource(id = R.string.allergen_in_order_message),
            positiveButton = stringResource(id = R.string.dismiss),
            positiveAction = { onDismiss() },
            onDismissAction = { onDismiss() }
        )
    }
}
