/*
 * Shows a dialog saying delivery changes apply from the term's delivery day, then closes it after
 * three seconds. The calling coroutine stays suspended for that whole time, so code after the call
 * runs only once the dialog is gone.
 */
package com.cyvitec.cyvitec.order.helpers

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.fsUnMask
import com.cyvitec.cyvitec.core.utils.TermHelper
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun Context.showChangeSuccess(termId: Int, termHelper: TermHelper) {
    val content = LayoutInflater.from(this).inflate(R.layout.dialog_delivery_modified, null)
    fsUnMask(content)

    // The US locale keeps the weekday abbreviation in English whatever the device language.
    val format = SimpleDateFormat("E, M/d", Locale.US)
    val date = termHelper.deliveryDayForTerm(termId)

    val dateText = content.findViewById<TextView>(R.id.dateOfChanges)
    dateText.text = getString(R.string.updates_apply_to, format.format(date))

    val dialog = MaterialAlertDialogBuilder(this)
        .setView(content)
        .show()

    // The finally block dismisses the dialog even when the coroutine is cancelled during the
    // delay, so the dialog is never left open.
    try {
        delay(3000)
    } finally {
        dialog.dismiss()
    }
}
