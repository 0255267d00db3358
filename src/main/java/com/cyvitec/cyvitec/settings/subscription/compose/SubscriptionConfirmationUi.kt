package com.cyvitec.cyvitec.settings.subscription.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun SubscriptionConfirmationUiPreview() {
    // The \n splits the address onto two lines within one string.
    SubscriptionConfirmationUi(
        shippingAddress = "1234 Main St\nChicago, IL 60601",
        paymentMethod = "Visa ending in 1234",
        planDetails = "Plan details",
        onConfirm = { }
    )
}
