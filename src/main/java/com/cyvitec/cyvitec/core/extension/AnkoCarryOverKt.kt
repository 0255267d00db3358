/*
 * Builds and shows indeterminate ProgressDialog instances from a Fragment or a Context, taking
 * either string resource ids or text. The Fragment overloads hand off to the hosting activity, and
 * the resource-id Context overload turns ids into strings. Each path ends in the private
 * progressDialog builder, which sets up the dialog, runs the caller's init block, shows it and
 * returns it.
 */
package com.cyvitec.cyvitec.core.extension

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Uses the nullable activity, so this returns null for a detached fragment instead of throwing
 * like the CharSequence overload.
 */
@Suppress("DEPRECATION")
@Deprecated("Android progress dialogs are deprecated")
fun Fragment.indeterminateProgressDialog(
    message: Int? = null,
    title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null
) = this.activity?.indeterminateProgressDialog(message, title, init)


@Suppress("DEPRECATION")
@Deprecated("Android progress dialogs are deprecated")
fun Context.indeterminateProgressDialog(
    message: Int? = null,
    title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog {
    return progressDialog(
        this,
        true,
        message?.let { getString(it) },
        title?.let { getString(it) },
        init
    )
}


/**
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
@Suppress("DEPRECATION")
@Deprecated("Android progress dialogs are deprecated")
fun Fragment.indeterminateProgressDialog(
    message: CharSequence? = null,
    title: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
) = requireActivity().indeterminateProgressDialog(message, title, init)


@Suppress("DEPRECATION")
@Deprecated("Android progress dialogs are deprecated")
fun Context.indeterminateProgressDialog(
    message: CharSequence? = null,
    title: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog {
    return progressDialog(this, true, message, title, init)
}

@Suppress("DEPRECATION")
@Deprecated("Android progress dialogs are deprecated")
private fun progressDialog(
    context: Context,
    indeterminate: Boolean,
    message: CharSequence? = null,
    title: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog {
    // The init block runs after message and title are set, so it can override them, and before
    // show(), so its changes are in place when the dialog appears.
    with(ProgressDialog(context)) {
        isIndeterminate = indeterminate
        if (!indeterminate) {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
        message?.let { setMessage(it) }
        title?.let { setTitle(it) }
        init?.invoke(this)
        show()
        return this
    }
}
