/*
 * Lists Tag objects as ingredient rows, each bound through IngredientListItemBinding. A bind loads
 * the tag's illustration from fetchURL and sets its title. It also makes the container call the
 * itemClickCallback lambda with that tag.
 */
package com.cyvitec.cyvitec.recipes.assist.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.IngredientListItemBinding
import com.cyvitec.cyvitec.models.Tag

class IngredientAdapter(private val tags: List<Tag>,
                        private val imageLoader: ImageLoader,
                        private val itemClickCallback: ((Tag) -> Unit)
) : RecyclerView.Adapter<IngredientAdapter.IngredientHolder>() {

    class IngredientHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBinding: IngredientListItemBinding = IngredientListItemBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: IngredientHolder, position: Int) {
        val tag = tags[position]
        // Unlike the recipe adapters, no fallback drawable is passed here, so this row relies on
        // the loader's own defaults.
        holder.viewBinding.ingredientIllustrationImageView.load(
            tag.fetchURL(),
            imageLoader,
        )
        // The lambda captures the tag from this bind, and each rebind replaces it, so taps on
        // recycled rows report the current tag.
        holder.viewBinding.ingredientContainer.setOnClickListener { itemClickCallback(tag) }
        holder.viewBinding.ingredientTitleTextView.text = tag.title
    }

    override fun getItemCount(): Int { return tags.count() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientHolder {
        return IngredientHolder(parent.inflate(R.layout.ingredient_list_item))
    }
}
