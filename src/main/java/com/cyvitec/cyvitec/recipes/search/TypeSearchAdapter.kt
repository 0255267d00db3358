/*
 * Shows search results as a list in which each row displays the result's title and an image loaded
 * through the injected Coil loader, and passes taps to itemCallback. Submitted lists are diffed
 * with SearchResultComperator to decide which rows rebind.
 */
package com.cyvitec.cyvitec.recipes.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.databinding.ItemTypeSearchBinding

class TypeSearchAdapter(
    private val imageLoader: ImageLoader,
    val itemCallback: (SearchResultItem) -> Unit) :
    ListAdapter<SearchResultItem, TypeSearchAdapter.ViewHolder>(SearchResultComperator) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding = ItemTypeSearchBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val searchItem = parent.inflate(R.layout.item_type_search)
        return ViewHolder(searchItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.typeSearchTitle.text = item.title
        val imageUrl = item.imageUrl
        // Results without an image URL fall back to the bundled ic_store drawable, which is not
        // given rounded corners.
        if (imageUrl != null) {
            holder.viewBinding.typeSearchImage.load(imageUrl, imageLoader) {
                transformations(RoundedCornersTransformation(16f))
                allowHardware(false)
            }
        } else {
            holder.viewBinding.typeSearchImage.load(R.drawable.ic_store, imageLoader) {
                allowHardware(false)
            }
        }
        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (item is SearchResultItem.STCResult) {
            holder.viewBinding.imageBackground.show()
        } else {
            holder.viewBinding.imageBackground.hide()
        }
        // The listener is replaced on every bind and captures the item bound at that moment.
        holder.itemView.setOnClickListener { itemCallback.invoke(item) }
    }

}
