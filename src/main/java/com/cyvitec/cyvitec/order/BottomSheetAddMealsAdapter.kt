/*
 * Renders a bottom-sheet list of extra-meal slots, each either a chosen meal shown as an image or
 * an empty placeholder with an ordinal label. Lists arrive through ListAdapter submission, and
 * AddMealDiffer decides which rows change. Binding toggles both views in a row because a recycled
 * holder may still show the other state. Images load asynchronously through the injected Coil
 * ImageLoader into the row's image view.
 */
package com.cyvitec.cyvitec.order

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.databinding.ExtraMealsBottomSheetItemBinding

class BottomSheetAddMealsAdapter(
    val imageLoader: ImageLoader,
) : ListAdapter<AddMeal, BottomSheetAddMealsAdapter.Holder>(
    AddMealDiffer
) {
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        val viewBinding = ExtraMealsBottomSheetItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.extra_meals_bottom_sheet_item))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        when (item) {
            is AddMeal.Selected -> {
                // Both views are set on each bind because the holder may last have shown an Empty
                // slot.
                holder.viewBinding.extraMealEmptyText.hide()
                holder.viewBinding.extraMealBottomImage.show()
                val url =  item.url

                // A null url falls back to the broken-image drawable, which loads without the
                // circle crop.
                if(url != null){
                val request = ImageRequest.Builder(holder.viewBinding.extraMealBottomImage.context)
                    .data(url)
                    .target(holder.viewBinding.extraMealBottomImage)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
                }else{
                    val brokenImageResource = R.drawable.ic_broken_image_black
                    val request =
                        ImageRequest
                            .Builder(holder.viewBinding.extraMealBottomImage.context).data(
                                brokenImageResource
                            ).target(holder.viewBinding.extraMealBottomImage).build()
                    imageLoader.enqueue(request)
                }
            }
            is AddMeal.Empty -> {
                holder.viewBinding.extraMealBottomImage.hide()
                holder.viewBinding.extraMealEmptyText.show()
                // For example, extraSelections 5 gives "5th" and "meal" on two lines.
                holder.viewBinding.extraMealEmptyText.text = "${item.extraSelections}th\nmeal"
            }
        }
    }
}

/**
 * Slots are plain values: the same slot is an equal value, and so is unchanged content.
 */
object AddMealDiffer : DiffUtil.ItemCallback<AddMeal>() {
    /**
     * Identity is full equality, so a slot whose content changes is diffed as a removal plus an
     * insertion, and areContentsTheSame only runs on equal items.
     */
    override fun areItemsTheSame(oldItem: AddMeal, newItem: AddMeal) = oldItem == newItem
    override fun areContentsTheSame(oldItem: AddMeal, newItem: AddMeal) = oldItem == newItem
}
