// Local stand-in for the Stripe Android SDK (com.stripe.android.model.CardParams), used because the SDK isn't served here.
package com.stripe.android.model

/** Card details as entered; expYear may have two or four digits. */
data class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
)
