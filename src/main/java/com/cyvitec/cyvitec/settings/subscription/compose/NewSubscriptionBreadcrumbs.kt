package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SignUpBreadcrumbUiPreview1() {
    // The empty lambda means tapping in this preview does nothing.
    SignUpBreadcrumbUi {

    }
}

@Preview
@Composable
private fun SignUpBreadcrumbUiPreview2() {
    SignUpBreadcrumbUi {

    }
}

@Preview(showBackground = true)
@Composable
private fun ConfirmationItemPreview() {
    // Replay is a built-in Material icon, so the preview needs no app drawable.
    ConfirmationItem(
        title = "Picking Meals",
        message = "Add a meal to your order and we’ll automatically save it.",
        imageVector = Icons.Default.Replay
    )
}
