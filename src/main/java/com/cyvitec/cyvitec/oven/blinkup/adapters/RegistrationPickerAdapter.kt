/*
 * Shows the oven registration options as tappable rows, each with a title and an image loaded from
 * the config's image string. Rows are bound by position from the constructor list. A tap passes
 * that row's config to the callback, and the shared Coil ImageLoader fetches the image
 * asynchronously into the row's ImageView.
 */
package com.cyvitec.cyvitec.oven.blinkup.adapters

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.OvenRegistrationConfig

class RegistrationPickerAdapter(private val imageLoader: ImageLoader, private val registrationMethods: List<OvenRegistrationConfig>, private val didSelectItemCallback: (OvenRegistrationConfig) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = registrationMethods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OvenPickerHolder {
        val inflatedView = parent.inflate(R.layout.oven_picker_item)
        return OvenPickerHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns OvenPickerHolder, even
        // though the adapter declares the generic ViewHolder type.
        configureRegistrationHolder(holder as OvenPickerHolder, position)
    }

    private fun configureRegistrationHolder(holder: OvenPickerHolder, position: Int) {
        val config = registrationMethods[position]

        holder.nameTextView.text = config.name
        holder.itemView.setOnClickListener { didSelectItemCallback(config) }
        // Uri.parse does not check the string, so a bad value only shows up as a failed image
        // load.
        val uri = Uri.parse(config.image)

        // The request targets the row's ImageView, so Coil ties it to that view and replaces any
        // earlier request when a recycled holder is rebound.
        imageLoader.enqueue(
            ImageRequest.Builder(holder.ovenImageView.context)
                .data(uri)
                .target(holder.ovenImageView)
                .build()
        )
    }

    class OvenPickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextView: TextView = itemView.findViewById(R.id.ovenTitleTextView)
        val ovenImageView: ImageView = itemView.findViewById(R.id.ovenRegistrationImageView)
    }
}
