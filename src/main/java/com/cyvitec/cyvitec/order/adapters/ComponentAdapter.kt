/*
 * Lists meal components in a RecyclerView, each row showing a caption and a remote image loaded
 * through the injected Coil ImageLoader. As a ListAdapter it receives whole lists through
 * submitList and diffs them with MealComponentComperator. That comparator keys rows by url, so the
 * image address acts as each row's identity.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.ItemMealComponentBinding

class ComponentAdapter(
    private val imageLoader: ImageLoader
) : ListAdapter<MealComponent, ComponentAdapter.ViewHolder>(MealComponentComperator) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding = ItemMealComponentBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            parent.inflate(R.layout.item_meal_component)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {
            this.componentImage.let {
                // Each bind enqueues a fresh request aimed at the recycled row's image view, so
                // the image follows whichever item the holder currently shows.
                val request = ImageRequest.Builder(it.context).data(item.url).target(it).build()
                imageLoader.enqueue(request)
            }
            caption.text = item.caption
        }
    }
}

/**
 * A component is the same row when it shows the same image; its content when the caption matches too.
 */
object MealComponentComperator : DiffUtil.ItemCallback<MealComponent>() {
    override fun areItemsTheSame(oldItem: MealComponent, newItem: MealComponent) = oldItem.url == newItem.url
    /**
     * Data-class equality compares both caption and url.
     */
    override fun areContentsTheSame(oldItem: MealComponent, newItem: MealComponent) = oldItem == newItem
}
