// Local stand-in for the Stripe Android SDK (com.stripe.android.Stripe), used because the SDK isn't served here.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.util.Calendar
import java.util.UUID

/**
 * Turns card details into a token. No payment service is reachable here, so every card is refused
 * unless a test sets [acceptCards] itself.
 */
class Stripe(context: Context, private val publishableKey: String) {

    /** Checks the card, then asks the (absent) payment service; blocks the calling thread. */
    fun createCardTokenSynchronous(cardParams: CardParams): Token {
        require(publishableKey.isNotBlank()) { "Invalid publishable key" }
        val number = cardParams.number.filter { it.isDigit() }
        val now = Calendar.getInstance()
        val year = if (cardParams.expYear < 100) 2000 + cardParams.expYear else cardParams.expYear
        when {
            number.length !in 12..19 || !luhn(number) -> throw CardException("Your card number is incorrect.")
            cardParams.expMonth !in 1..12 ||
                year * 12 + cardParams.expMonth < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 ->
                throw CardException("Your card has expired.")
            cardParams.cvc?.length?.let { it in 3..4 } != true -> throw CardException("Your card's security code is incorrect.")
            !acceptCards -> throw CardException("Your card was declined.")
        }
        // The token ends with the card's last four digits.
        return Token("tok_" + UUID.randomUUID().toString().replace("-", "").take(20) + number.takeLast(4))
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /** The payment service refused the card. */
    class CardException(message: String) : Exception(message)

    companion object {
        /** Test hook: while false (the default) the payment service refuses every card. */
        @JvmStatic
        @Volatile
        var acceptCards = false
    }
}
