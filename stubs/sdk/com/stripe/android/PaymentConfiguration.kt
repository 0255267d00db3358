// Local stand-in for the Stripe Android SDK (com.stripe.android.PaymentConfiguration), used because the SDK isn't served here.
package com.stripe.android

import android.content.Context

/** The publishable key card tokens are made with. */
class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        /** Set by [init]; null before. */
        var current: PaymentConfiguration? = null
            private set

        fun init(context: Context, publishableKey: String) {
            current = PaymentConfiguration(publishableKey)
        }
    }
}
