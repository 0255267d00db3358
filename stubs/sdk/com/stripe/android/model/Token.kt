// Local stand-in for the Stripe Android SDK (com.stripe.android.model.Token), used because the SDK isn't served here.
package com.stripe.android.model

/** A single-use card token, given to the backend in place of the card. */
data class Token(val id: String)
