/*
 * Fragment shortcuts that build or start intents for a reified activity class, hide the keyboard,
 * and show error dialogs through the hosting activity, plus chainable AlertDialog helpers. The
 * error-dialog overloads take the dialog returned by the activity version, pass it through unmask,
 * then styleButtons, and return it.
 */
package com.cyvitec.cyvitec.core.extension

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.fsUnMask

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * The request code is always 0, and the call goes to the activity, so the result is delivered to
 * the activity and not to this fragment.
 */
inline fun <reified T> Fragment.startActivityForResult(build: Intent.() -> Unit = {}) {
    val activity = requireActivity()
    val intent = Intent(requireActivity(), T::class.java).apply {
        this.build()
    }

    activity.startActivityForResult(intent, 0)
}

inline fun <reified T> Fragment.startActivity(build: Intent.() -> Unit = {}) {
    val activity = requireActivity()
    val intent = Intent(requireActivity(), T::class.java).apply {
        this.build()
    }

    activity.startActivity(intent)
}

inline fun <reified T> Fragment.intentFor(build: Intent.() -> Unit = {}): Intent {
    return Intent(requireActivity(), T::class.java).apply {
        this.build()
    }
}

/**
 * Returns null when the fragment has no activity or the activity overload returns null.
 */
fun Fragment.showSimpleError(message: String, title: String? = null, okCallback: () -> Unit = {}): AlertDialog? {
    return activity?.showSimpleError(message, title, okCallback)?.unmask()?.styleButtons()
}

fun Fragment.showSimpleError(message: Int, title: Int? = null, okCallback: () -> Unit = {}): AlertDialog? {
    return activity?.showSimpleError(message, title, okCallback)?.unmask()?.styleButtons()
}

/**
 * Removes all-caps and applies the same orange color to the positive, negative and neutral
 * buttons, then returns the same dialog for chaining.
 */
fun AlertDialog.styleButtons(): AlertDialog {
    val buttonColor = ContextCompat.getColor(context, R.color.cyvitec_orange_2)

    this.getButton(AlertDialog.BUTTON_POSITIVE).apply {
        this.isAllCaps = false
        this.setTextColor(buttonColor)
    }

    this.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
        this.isAllCaps = false
        this.setTextColor(buttonColor)
    }

    this.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
        this.isAllCaps = false
        this.setTextColor(buttonColor)
    }

    return this
}

fun AlertDialog.unmask(): AlertDialog {
    // Does nothing when the dialog has no window yet.
    this.window?.decorView?.let { fsUnMask(it) }

    return this
}
