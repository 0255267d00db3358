/*
 * Shows a list of JumboAssistItem entries as large cards. onCreateViewHolder inflates one row
 * layout into a JumboAdapterHolder, and each bind fills that holder from the item at the given
 * position. A row shows the recipe title, the item's tag text when that text is not empty, and the
 * recipe's JUMBO image, or a broken-image drawable when the recipe has none. Tapping the row hands
 * the recipe and the image and title views to the RecipeAdapter.ItemClickCallback given at
 * construction.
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
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.models.assist.AssistImageType
import com.cyvitec.cyvitec.models.recyclermodels.JumboAssistItem

class AssistJumboAdapter(val recipes: List<JumboAssistItem>, private val imageLoader: ImageLoader,
                 private val itemClickCallback: RecipeAdapter.ItemClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class JumboAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.jumboImageView)
        var tagTextView: TextView = itemView.findViewById(R.id.tagTextView)
        var titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        var container: View = itemView.findViewById(R.id.container)
    }

    override fun getItemCount(): Int {
        return recipes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JumboAdapterHolder {
        return JumboAdapterHolder(parent.inflate(R.layout.assist_jumbo_adapter_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever builds a
        // JumboAdapterHolder.
        configureJumboAdapterHolder(holder as JumboAdapterHolder, position)
    }

    private fun configureJumboAdapterHolder(holder: AssistJumboAdapter.JumboAdapterHolder, position: Int) {
        val item = recipes[position]
        val recipe = item.recipe
        holder.titleTextView.text = recipe.title
        val tagDisplayText = item.tagDisplayText
        // Both branches set visibility because holders are recycled, so a row hidden for an empty
        // tag would otherwise stay hidden for the next item.
        if(tagDisplayText.isEmpty()) {
            holder.tagTextView.hide()
        } else { holder.tagTextView.show() }
        holder.tagTextView.text = tagDisplayText
        val jumboImage = recipe.imageOfType(AssistImageType.JUMBO)
        jumboImage?.let {
            holder.imageView.load(it.fetchURI(), imageLoader)

        } ?: run {
            holder.imageView.load(R.drawable.ic_broken_image_black, imageLoader)
        }
        // The listener is set again on each bind, so a recycled row reports the recipe it shows
        // now rather than an earlier one.
        holder.container.setOnClickListener {
            itemClickCallback.onRecipeClick(recipe, holder.imageView, holder.titleTextView)
        }
    }
}
