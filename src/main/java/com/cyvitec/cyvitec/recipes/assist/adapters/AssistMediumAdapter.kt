/*
 * Shows AssistRecipe entries as medium cards. Each card is inflated from
 * assist_medium_adapter_item into a MediumAdapterHolder that keeps its image, title and container
 * views. A bind sets the title, then loads the recipe's MEDIUM image with hardware bitmaps turned
 * off, or a broken-image drawable when the recipe has none. It also points the container's click
 * at RecipeAdapter.ItemClickCallback with the recipe and both views.
 */
package com.cyvitec.cyvitec.recipes.assist.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.assist.AssistImageType
import com.cyvitec.cyvitec.models.assist.AssistRecipe

class AssistMediumAdapter(val recipes: List<AssistRecipe>, private val imageLoader: ImageLoader,
                 private val itemClickCallback: RecipeAdapter.ItemClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun getItemCount(): Int { return recipes.size }

    class MediumAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.mediumItemImageView)
        var titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        var container: View = itemView.findViewById(R.id.container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediumAdapterHolder {
        return MediumAdapterHolder(parent.inflate(R.layout.assist_medium_adapter_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only MediumAdapterHolder, whatever the
        // viewType.
        configureMediumHolder(holder as MediumAdapterHolder, position)
    }

    private fun configureMediumHolder(holder: AssistMediumAdapter.MediumAdapterHolder, position: Int) {
        val recipe = recipes[position]
        holder.titleTextView.text = recipe.title

        val mediumImage = recipe.imageOfType(AssistImageType.MEDIUM)
        // A missing MEDIUM image falls through to the run branch. The fallback load also replaces
        // any image a recycled holder still shows.
        mediumImage?.let {
            holder.imageView.load(it.fetchURI(), imageLoader) { allowHardware(false) }

        } ?: run {
            holder.imageView.load(R.drawable.ic_broken_image_black, imageLoader) { allowHardware(false) }
        }
        holder.container.setOnClickListener {
            itemClickCallback.onRecipeClick(recipe, holder.imageView, holder.titleTextView)
        }
    }
}
