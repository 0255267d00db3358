/*
 * Binds AssistRecipe entries to assist_list_item rows through view binding, with one RecipeHolder
 * per row. Each bind writes the title and subtitle, builds a tag line from the shared tags list,
 * loads the recipe's JUMBO image or a broken-image drawable, and routes a tap to this file's own
 * ItemClickCallback. The tags list is given once at construction and is only read. A recipe
 * carries only tag ids, and the matching Tag objects are looked up again on every bind.
 */
package com.cyvitec.cyvitec.recipes.assist.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.updateVisibility
import com.cyvitec.cyvitec.databinding.AssistListItemBinding
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.assist.AssistImageType
import com.cyvitec.cyvitec.models.assist.AssistRecipe

class AssistListAdapter(
    private val imageLoader: ImageLoader,
    private val tags: List<Tag>,
    val recipes: List<AssistRecipe>,
    private val itemClickCallback: ItemClickCallback
) :
    RecyclerView.Adapter<AssistListAdapter.RecipeHolder>() {

    class RecipeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBinding: AssistListItemBinding = AssistListItemBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return recipes.count()
    }

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        val recipe = recipes[position]
        holder.viewBinding.tagTextView.text = recipe.title
        holder.viewBinding.subtitleTextView.text = recipe.subtitle
        // An empty subtitle hides the view. A non-empty one shows it again, so a recycled row
        // hidden earlier can grow again.
        holder.viewBinding.subtitleTextView.updateVisibility(recipe.subtitle.isNotEmpty())
        // The result keeps the order of tags, not of tagIDs. With tags of ids 1, 2 and 3 and
        // tagIDs [3, 1], it holds the tag with id 1, then the tag with id 3. Each bind scans the
        // whole tags list.
        val assistRecipeTags = tags.filter { tag -> recipe.tagIDs.contains(tag.id) }
        val computedTagString = recipe.userVisibleTagString(assistRecipeTags)
        holder.viewBinding.tagsTextView.updateVisibility(computedTagString.isNotEmpty())
        holder.viewBinding.tagsTextView.text = computedTagString
        val assistImage = recipe.imageOfType(AssistImageType.JUMBO)
        // allowHardware(false) tells Coil not to decode into a hardware bitmap, and it is set on
        // both the recipe image and the fallback drawable.
        assistImage?.let { image ->
            holder.viewBinding.recipeImageView.load(image.fetchURL(), imageLoader) {
                allowHardware(false)
            }
        } ?: run {
            holder.viewBinding.recipeImageView.load(R.drawable.ic_broken_image_black, imageLoader) {
                allowHardware(false)
            }
        }
        holder.itemView.setOnClickListener {
            // The view bound as tagTextView, which holds the recipe title in this row, is passed
            // in the titleTextView slot.
            itemClickCallback.onItemClick(recipe, holder.viewBinding.recipeImageView, holder.viewBinding.tagTextView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder {
        return RecipeHolder(parent.inflate(R.layout.assist_list_item))
    }

    interface ItemClickCallback {
        fun onItemClick(recipe: AssistRecipe, imageView: View, titleTextView: TextView)
    }
}
