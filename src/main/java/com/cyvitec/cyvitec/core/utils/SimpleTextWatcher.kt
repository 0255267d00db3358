package com.cyvitec.cyvitec.core.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * An interface that provides a default implementation of the [android.text.TextWatcher] interface so that only
 * the onTextChanged function needs to be overriden.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Forwards to the one-argument overload, so implementers override only that. Its default does
     * nothing.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        onTextChanged(s)

    fun onTextChanged(s: CharSequence) {}
}
