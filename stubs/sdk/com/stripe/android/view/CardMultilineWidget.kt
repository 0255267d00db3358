// Local stand-in for the Stripe Android SDK (com.stripe.android.view.CardMultilineWidget), used because the SDK isn't served here.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams

/**
 * Card number, expiry (MM/YY) and CVC fields, one under another.
 */
class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val cardNumberEditText = field("Card number")
    private val expiryDateEditText = field("MM/YY")
    private val cvcEditText = field("CVC")

    init {
        orientation = VERTICAL
        addView(cardNumberEditText)
        addView(expiryDateEditText)
        addView(cvcEditText)
    }

    private fun field(hint: String) = EditText(context).apply {
        this.hint = hint
        inputType = if (hint == "MM/YY") InputType.TYPE_CLASS_DATETIME else InputType.TYPE_CLASS_NUMBER
    }

    /** The entered card, or null while a field is empty or the expiry is not MM/YY. */
    val cardParams: CardParams?
        get() {
            val number = cardNumberEditText.text.toString().filter { it.isDigit() }
            val expiry = Regex("""\s*(\d{1,2})\s*/\s*(\d{2}|\d{4})\s*""").matchEntire(expiryDateEditText.text.toString())
            val cvc = cvcEditText.text.toString().trim()
            if (number.isEmpty() || expiry == null || cvc.isEmpty()) return null
            return CardParams(number, expiry.groupValues[1].toInt(), expiry.groupValues[2].toInt(), cvc)
        }
}
