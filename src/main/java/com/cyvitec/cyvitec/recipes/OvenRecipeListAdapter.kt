/*
 * Shows a list of user barcodes as rows, each with a circle-cropped image and the entry's title,
 * and reports taps through a callback. onCreateViewHolder inflates a row from the layout, and
 * onBindViewHolder fills it from the constructor's list and wires its click to the callback with
 * that row's barcode.
 */
package com.cyvitec.cyvitec.recipes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.UserBarcodes

class OvenRecipeListAdapter(
    private var userBarcodes: List<UserBarcodes>,
    private val viewCookableDetails: (barcode: String) -> Unit,
) : RecyclerView.Adapter<OvenRecipeListAdapter.RecipeListItemHolder>() {

    class RecipeListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val routineImageView: ImageView = itemView.findViewById(R.id.routineImageView)
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val container: View = itemView.findViewById(R.id.containerView)
    }

    override fun getItemCount(): Int = userBarcodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeListItemHolder {
        val view = parent.inflate(R.layout.oven_recipe_list_item)
        return RecipeListItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecipeListItemHolder, position: Int) {
        // Every row loads the same shared recipeGradient drawable instead of a per-item image, so
        // only the title differs between rows.
        val userBarcode = userBarcodes[position]
        Coil.imageLoader(holder.routineImageView.context).enqueue(
            ImageRequest.Builder(holder.routineImageView.context)
                .data(recipeGradient)
                .target(holder.routineImageView)
                .transformations(CircleCropTransformation())
                .build()
        )
        holder.titleTextView.text = userBarcode.title

        // Each bind sets a new listener that replaces the old one, so a recycled row reports the
        // barcode of the item it now shows.
        holder.container.setOnClickListener {
            viewCookableDetails(userBarcode.barcode)
        }
    }
}
