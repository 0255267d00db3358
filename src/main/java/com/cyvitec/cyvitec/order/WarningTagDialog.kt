/*
 * Shows a warning dialog for a tag, or calls confirmed straight away when the preferences already
 * record that tag as acknowledged. All the work runs in the init block, so building an instance is
 * enough to trigger it. The dialog shows the tag's title, description and an optional image loaded
 * through Coil, plus three buttons. Only the "have it" button stores the acknowledgement and calls
 * confirmed. The contact button calls contactCs, and cancel just dismisses, so the dialog appears
 * again next time after either of those.
 */
package com.cyvitec.cyvitec.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.core.extension.styleButtons
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Tag

class WarningTagDialog(
    context: Context,
    private val tag: Tag,
    private val preferences: CyvitecPreferences,
    private val contactCs: () -> Unit,
    private val confirmed: () -> Unit,
) {
    init {
        if (preferences.acknowledgedWarningTag(tag)) {
            // The user has already seen and acknowledged this warning tag, confirm
            // immediately.
            confirmed()
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_bst, null)

            val title = tag.title
            var imageURLStr: String? = tag.imageURLString

            // A null or blank image string leaves imageURLStr null, which hides the image view
            // below. Otherwise the URL comes from tag.fetchURL(), not from the raw string.
            if (!imageURLStr.isNullOrBlank()) {
                imageURLStr = tag.fetchURL()
            } else {
                imageURLStr = null
            }

            // show() both builds and displays the dialog. The returned instance is kept so each
            // button handler below can dismiss it.
            val alertDialog = MaterialAlertDialogBuilder(context)
                .setView(view)
                .setTitle(title)
                .setMessage(tag.description)
                .show()
            alertDialog.styleButtons()

            val imageViewForImage = view.findViewById<ImageView>(R.id.image)
            // The image view is shown only when a URL exists, so a tag without an image leaves no
            // empty space.
            if (imageURLStr != null) {
                val request = ImageRequest.Builder(imageViewForImage.context)
                    .data(imageURLStr)
                    .target(imageViewForImage)
                    .build()
                Coil.imageLoader(view.context).enqueue(request)
                imageViewForImage.show()
            } else {
                imageViewForImage.hide()
            }

            val haveIt = view.findViewById<Button>(R.id.haveIt)
            haveIt.setText(R.string.tag_warning_have_it)
            haveIt.setOnClickListener {
                // The acknowledgement is saved before confirmed runs, so any later instance for
                // this tag skips the dialog and confirms at once.
                savePref()
                confirmed()
                alertDialog.dismiss()
            }

            val getReplacement = view.findViewById<Button>(R.id.getReplacement)
            getReplacement.setText(R.string.tag_warning_contact_cs)
            // Contacting support does not record an acknowledgement and does not call confirmed.
            getReplacement.setOnClickListener {
                contactCs()
                alertDialog.dismiss()
            }

            val cancel = view.findViewById<Button>(R.id.cancel)
            cancel.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Records that the user accepted this tag's warning, which is the check the init block makes
     * first.
     */
    private fun savePref() {
        preferences.acknowledgeWarningTag(tag)
    }
}
