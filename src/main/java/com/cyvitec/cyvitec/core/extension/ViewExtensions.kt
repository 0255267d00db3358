/*
 * View helpers for visibility, enabling, inflating child layouts without attaching them, and
 * stripping phone punctuation from a text field.
 */
package com.cyvitec.cyvitec.core.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes

fun View.updateVisibility(shouldShow: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (shouldShow) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun ViewGroup.inflate(@LayoutRes resId: Int): View =
    LayoutInflater.from(context).inflate(resId, this, false)

fun EditText.toPlainPhoneString(): String {
    // Strips out parentheses, dashes and spaces
    var text = text.toString()
    // E.g. "(555) 123-4567" becomes "5551234567".
    text = text.removeAll("(")
    text = text.removeAll(")")
    text = text.removeAll("-")
    return text.removeAll(" ")
}
