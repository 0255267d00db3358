/*
 * Fills a RecyclerView with a flat list of OvenRecentsItem rows of five kinds: a header, section
 * subheaders, cookable entries, a scan/create card pair and a pair-oven prompt. getItemViewType
 * maps each item to a view type constant, onCreateViewHolder inflates the matching layout into a
 * RecentsHolder subclass, and onBindViewHolder fills it from the item at that position. User
 * actions leave the adapter only through the lambdas given to its constructor.
 */
package com.cyvitec.cyvitec.oven.cook

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.ItemCookActionsBinding
import com.cyvitec.cyvitec.databinding.ItemNoOvenBinding
import com.cyvitec.cyvitec.databinding.RecentCookableItemBinding
import com.cyvitec.cyvitec.databinding.RecentHeaderItemBinding
import com.cyvitec.cyvitec.databinding.RecentSectionHeaderItemBinding
import com.cyvitec.cyvitec.models.recyclermodels.OvenRecentsCookableType
import com.cyvitec.cyvitec.models.recyclermodels.OvenRecentsItem
import com.cyvitec.cyvitec.recipes.recipeGradient

/**
 * dataSource is read by position and never changed here, so the count and view types come straight
 * from it. cookableItemClickListener receives a cookable's barcode and seeAllListener a
 * subheader's cookableType, both from click listeners set during binding.
 */
class OvenRecentsAdapter(
    private val dataSource: List<OvenRecentsItem>,
    private val imageLoader: ImageLoader,
    private val cookableItemClickListener: (String) -> Unit,
    private val seeAllListener: (OvenRecentsCookableType) -> Unit,
    private val create: () -> Unit,
    private val scan: () -> Unit,
    private val pairOven: () -> Unit
) : RecyclerView.Adapter<OvenRecentsAdapter.RecentsHolder>() {
    // Gets the number of items in the list
    override fun getItemCount(): Int = dataSource.size

    /**
     * Sealed so the when in onBindViewHolder covers every holder kind; each subclass binds its
     * layout once at creation and reuses that binding whenever the holder is recycled.
     */
    sealed class RecentsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class HeaderHolder(itemView: View) : RecentsHolder(itemView) {
            val viewBinding = RecentHeaderItemBinding.bind(itemView)
        }
        class SubheaderHolder(itemView: View) : RecentsHolder(itemView) {
            val viewBinding = RecentSectionHeaderItemBinding.bind(itemView)
        }
        class CookableHolder(itemView: View) : RecentsHolder(itemView) {
            val viewBinding = RecentCookableItemBinding.bind(itemView)
        }
        class CookActionsHolder(itemView: View) : RecentsHolder(itemView) {
            val viewBinding = ItemCookActionsBinding.bind(itemView)
        }
        class NoOvenHolder(itemView: View) : RecentsHolder(itemView) {
            val viewBinding = ItemNoOvenBinding.bind(itemView)
        }
    }

    /**
     * Any item that is not Header, Subheader, CookActions or NoOven falls to cookable, so a new
     * OvenRecentsItem subtype would get the cookable layout unless a case is added here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataSource[position]

        return when(item) {
            is OvenRecentsItem.Header -> header
            is OvenRecentsItem.Subheader -> subHead
            is OvenRecentsItem.CookActions -> cookActions
            is OvenRecentsItem.NoOven -> noOven
            else -> cookable
        }
    }

    /**
     * Must stay in step with getItemViewType; an unknown viewType also gets the cookable layout
     * and a CookableHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentsHolder = when (viewType) {
        header -> RecentsHolder.HeaderHolder(parent.inflate(R.layout.recent_header_item))
        subHead -> RecentsHolder.SubheaderHolder(parent.inflate(R.layout.recent_section_header_item))
        cookActions -> RecentsHolder.CookActionsHolder(parent.inflate(R.layout.item_cook_actions))
        noOven -> RecentsHolder.NoOvenHolder(parent.inflate(R.layout.item_no_oven))
        else -> RecentsHolder.CookableHolder(parent.inflate(R.layout.recent_cookable_item))
    }

    // Replaces the content in the views that make up the RecyclerView
    override fun onBindViewHolder(holder: RecentsHolder, position: Int) {
        // The holder kind follows the item's type, so the casts below normally succeed; if the
        // item at a position no longer matches, the safe cast yields null and the row is left
        // unbound.
        when (holder) {
            is RecentsHolder.HeaderHolder -> {
                val header = dataSource[position] as? OvenRecentsItem.Header ?: return
                configureHeaderHolder(holder, header)
            }

            is RecentsHolder.SubheaderHolder -> {
                val subHeader = dataSource[position] as? OvenRecentsItem.Subheader ?: return
                configureSubheaderHolder(holder, subHeader)
            }

            is RecentsHolder.CookableHolder -> {
                val cookable = dataSource[position] as? OvenRecentsItem.Cookable ?: return
                configureCookableHolder(holder, cookable)
            }

            is RecentsHolder.CookActionsHolder -> {
                configureCookActionsHolder(holder)
            }

            is RecentsHolder.NoOvenHolder -> {
                // Rebuilt on every bind, with the title read through the button's own context.
                holder.viewBinding.ovenFragPairOvenButton.init(
                    ButtonData(
                        onClick = pairOven,
                        text = holder.viewBinding.ovenFragPairOvenButton.context.getString(R.string.setup_oven_title)
                    )
                )
            }
        }
    }

    private fun configureHeaderHolder(holder: RecentsHolder.HeaderHolder, header: OvenRecentsItem.Header) {
        holder.viewBinding.subtitleTextView.setText(header.subtitle)
    }

    private fun configureSubheaderHolder(holder: RecentsHolder.SubheaderHolder, subHeader: OvenRecentsItem.Subheader) {
        holder.viewBinding.titleTextView.setText(subHeader.subtitle)
        // The click lambda captures this subheader, so a recycled row reports the cookableType of
        // the item it now shows.
        holder.viewBinding.seeAllButton.init(
            ButtonData(
                onClick = {
                    seeAllListener(subHeader.cookableType)
                },
                text = holder.itemView.context.getString(R.string.see_all_button)
            )
        )
    }

    private fun configureCookableHolder(holder: RecentsHolder.CookableHolder, cookable: OvenRecentsItem.Cookable) {
        holder.viewBinding.titleTextView.setText(cookable.title)
        // The image source is recipeGradient with nothing taken from the cookable, so each
        // cookable row loads the same source cropped to a circle.
        holder.viewBinding.cookableImageView.let {
            val request = ImageRequest.Builder(it.context)
                .data(recipeGradient)
                .target(it)
                .apply {
                    transformations(CircleCropTransformation())
                }
                .build()
            imageLoader.enqueue(request)
        }
        // Setting the listener on every bind replaces the old one, keeping the barcode tied to the
        // current item.
        holder.viewBinding.containerView.setOnClickListener {
            cookableItemClickListener(cookable.barcode)
        }
    }


    private fun configureCookActionsHolder(holder: RecentsHolder.CookActionsHolder) {
        holder.viewBinding.apply {
            // Both cards only forward to the constructor's lambdas, so this binding needs no item.
            scanCard.setOnClickListener { scan() }
            createCard.setOnClickListener { create() }
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; only their distinctness
     * matters.
     */
    companion object {
        private const val header = 1
        private const val subHead = 2
        private const val cookable = 3
        private const val cookActions = 4
        private const val noOven = 5
    }
}
