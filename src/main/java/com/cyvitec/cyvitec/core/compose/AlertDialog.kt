/*
 * Two Compose alert dialogs with the same layout: a title, an optional message, a confirm button
 * and an optional dismiss button. The first keeps its own visibility flag and hides itself after
 * any button press or dismiss request. The second holds no state and relies on the caller's
 * onDismiss to remove it. Both run the caller's action before closing.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.cyvitec.cyvitec.R

@Composable
fun AlertDialogComponent(
    title: String = "",
    message: String = "",
    positiveButton: String = stringResource(R.string.ok),
    negativeButton: String = "",
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {},
    onDismissAction: () -> Unit = {},
) {
    // The flag is remembered per call site, so once closed this dialog stays hidden until the
    // composable leaves composition and is added again.
    val openDialog = remember { mutableStateOf(true)  }
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                onDismissAction()
                openDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        positiveAction()
                        openDialog.value = false
                    }
                ) {
                    Text(positiveButton)
                }
            },
            dismissButton = {
                if (negativeButton.isNotBlank()) {
                    // Reached only for a non-blank negativeButton; with the default empty string
                    // only the confirm button shows.
                    TextButton(
                        onClick = {
                            negativeAction()
                            openDialog.value = false
                        }
                    ) {
                        Text(negativeButton)
                    }
                }
            },
            title = { Text(title) },
            text = {
                if (message.isNotBlank()) {
                    // A blank message leaves the text slot empty, so only the title appears above
                    // the buttons.
                    Text(message)
                }
            }
        )
    }
}

@Composable
fun ReuseAlertDialogComponent(
    onDismiss: () -> Unit,
    title: String = "",
    message: String = "",
    positiveButton: String = stringResource(R.string.ok),
    negativeButton: String = "",
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {},
) {
    // Nothing here hides the dialog, so it stays on screen after a button press unless onDismiss
    // stops the caller from composing it.
    AlertDialog(
        onDismissRequest = {
            onDismiss()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    positiveAction()
                    onDismiss()
                }
            ) {
                Text(positiveButton)
            }
        },
        dismissButton = {
            if (negativeButton.isNotBlank()) {
                // Built only for a non-blank negativeButton, as in the self-closing dialog above.
                TextButton(
                    onClick = {
                        negativeAction()
                        onDismiss()
                    }
                ) {
                    Text(negativeButton)
                }
            }
        },
        title = { Text(title) },
        text = {
            if (message.isNotBlank()) {
                Text(message)
            }
        }
    )
}
