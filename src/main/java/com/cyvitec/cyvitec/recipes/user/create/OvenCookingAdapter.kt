/*
 * Shows a recipe's cooking steps in a RecyclerView list with three row kinds: step rows, a row
 * with the Cook button, and a summary row. getItemViewType maps each CookData subtype to a view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder to
 * the matching configure method. The adapter acts on no user action itself: every click and every
 * reorder is passed out through the callbacks object. The favorite toggle is the only row state it
 * keeps, in favoriteState, so the summary row shows the latest choice when it is rebound.
 */
package com.cyvitec.cyvitec.recipes.user.create

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.Orange2PillButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.databinding.CookingContractedItemBinding
import com.cyvitec.cyvitec.databinding.CookingSummaryItemBinding
import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.OvenModeType
import com.cyvitec.cyvitec.models.featureEnabled
import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.CookDataDiffer
import timber.log.Timber

class OvenCookingAdapter(
    private var isExistingRoutine: Boolean,
    private val isFavorite: Boolean,
    private val basketvalaBanner: ActionBanner?,
    private val containsAirFryCompatibleTag: Boolean,
    private val ovenConstraints: CookingConstraints,
    private val imageLoader: ImageLoader,
    private val callbacks: OvenCookingAdapterCallbacks
) : ListAdapter<CookData, RecyclerView.ViewHolder>(CookDataDiffer) {

    /**
     * Starts from the constructor's isFavorite and is overwritten by configFavorite on each
     * toggle, so a rebind of the summary row draws the last choice rather than the initial one.
     */
    private var favoriteState = isFavorite

    /**
     * Reorders a copy, because currentList is read-only: for [A,B,C] with from 0 and to 2,
     * removing gives [B,C] and inserting gives [B,C,A]. from must index the current list and to
     * the shortened one, or removeAt or add throws.
     */
    fun moveItem(from: Int, to: Int) {
        val itemToMove = currentList[from]
        val mutableList = currentList.toMutableList()
        mutableList.removeAt(from)
        mutableList.add(to, itemToMove)

        // ListAdapter diffs the new list against the old one with CookDataDiffer and animates the
        // move instead of redrawing every row.
        submitList(mutableList)

        // The listener receives the same reordered list that was just submitted.
        callbacks.onItemMoved(mutableList)
    }

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val step = 1
        private const val cook = 2
        private const val summary = 3
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so the compiler requires a branch for every CookData subtype.
        return when (getItem(position)) {
            is CookData.Step -> step
            is CookData.Cook -> cook
            is CookData.Summary -> summary
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on the holder's view type keeps each cast in line with the holder that
        // onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            step -> configureContractedHolder(holder as ContractedHolder, position)
            cook -> configureCookHolder(holder as CookHolder)
            summary -> configureSummaryHolder(holder as SummaryHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than step or cook gets the summary layout.
        return when (viewType) {
            step -> ContractedHolder(
                parent.inflate(R.layout.cooking_contracted_item)
            )
            cook -> CookHolder(
                parent.inflate(R.layout.cooking_cook_item)
            )
            else -> SummaryHolder(
                parent.inflate(R.layout.cooking_summary_item)
            )
        }
    }

    // Step Holder
    private fun configureContractedHolder(holder: ContractedHolder, position: Int) {
        // Reached only for step-type holders, so the item at this position is a Step.
        val cookData = getItem(position) as CookData.Step
        val cookingRecipeStep = cookData.recipeStep
        holder.binding.root.setOnClickListener {
            // Reports the holder's position at click time, as delete below does.
            callbacks.itemClick(cookingRecipeStep, holder.absoluteAdapterPosition)
        }
        // Finds the step's mode among the oven's modes by id. If no mode matches, the title is
        // null and both temperature and time show "---".
        val cookMode = ovenConstraints.modes.firstOrNull { it.id == cookingRecipeStep.cookMode }

        holder.binding.apply {
            modeTextView.text = cookMode?.title
            imageLoader.enqueue(
                ImageRequest.Builder(modeImageView.context)
                    .data(cookMode?.image ?: "")
                    .target(modeImageView)
                    .build()
            )
            // Shown only when the mode enables TEMPERATURE; for example, a temperature of 350
            // reads "350˚".
            tempTextView.text =
                if (cookMode != null && cookMode.featureEnabled(OvenModeType.TEMPERATURE))
                    "${cookingRecipeStep.temperature}˚"
                else "---"
            timeTextView.text =
                if (cookMode != null && cookMode.featureEnabled(OvenModeType.TIME))
                    cookingRecipeStep.timeString
                else "---"
            // The button's label and handler are set again on every bind, so a recycled row never
            // keeps a handler from an earlier item.
            delete.init(
                ButtonData(
                    text = holder.itemView.context.getString(R.string.delete),
                    onClick = { callbacks.removeStep(holder.absoluteAdapterPosition) }
                )
            )
        }
    }

    class ContractedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CookingContractedItemBinding.bind(itemView)
    }

    // Cook Holder
    private fun configureCookHolder(holder: CookHolder) {
        // The cook row reads no item data; binding only sets its label and click action.
        holder.cookButton.init(
            ButtonData(
                text = "Cook",
                onClick = { callbacks.startCookingCallback() }
            )
        )
    }

    class CookHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cookButton: Orange2PillButton = itemView.findViewById(R.id.cookButton)
    }

    // Summary Holder
    private fun configureSummaryHolder(holder: SummaryHolder, position: Int) {
        holder.binding.apply {
            // If the item is not a Summary, binding returns early and leaves the row as inflated.
            val summaryData = getItem(position) as? CookData.Summary
                ?: return

            timeTextView.text = summaryData.cookTime.formatAsTimeString()

            // Favorite handling applies only to existing routines whose summary allows it; the
            // others get the "Save Cycle" button in the same place.
            if (isExistingRoutine && summaryData.isFavoritable) {
                configFavorite(holder, favoriteState)
            } else {
                // The zeros leave the left, right and bottom drawables empty, so the arrow sits
                // above the text.
                saveCycleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_arrow_downward_orange,
                    0,
                    0
                )
                saveCycleTextView.text = "Save Cycle"

                saveCycleTextView.setOnClickListener {
                    callbacks.saveCycle()
                }
            }

            addStepTextView.setOnClickListener {
                callbacks.addStep()
            }

            // With no banner, the basketvala view is not initialised and keeps its inflated state.
            basketvalaBanner?.let {
                basketvala.init(
                    it,
                    isBasketvalaPromptsEnabled = true,
                    containsAirFryCompatibleTag = containsAirFryCompatibleTag,
                    onClick = callbacks.basketvalaOnClick
                )
            }
        }
    }

    /**
     * Draws the icon and label for isFavorite and installs a listener that reports the opposite
     * value and then calls this method again with it. So a tap flips the row in place without a
     * rebind: true leads to addFavorite(false) and a row that now offers to favorite.
     */
    private fun configFavorite(holder: SummaryHolder, isFavorite: Boolean) {
        favoriteState = isFavorite
        holder.binding.apply {
            saveCycleTextView.isVisible = true
            saveCycleTextView.visibility = View.VISIBLE
            if (isFavorite) {
                saveCycleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_favorite_orange,
                    0,
                    0
                )
                saveCycleTextView.setText(R.string.unfavorite)
                saveCycleTextView.setOnClickListener {
                    Timber.i("Unfavorite Button Clicked")
                    callbacks.addFavorite(false)
                    configFavorite(holder, false) // when clicked, this image will swap to unfavorited
                }
            } else {
                saveCycleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_favorite_border_orange,
                    0,
                    0
                )
                saveCycleTextView.setText(R.string.favorite)
                saveCycleTextView.setOnClickListener {
                    Timber.i("Favorite Button Clicked")
                    callbacks.addFavorite(true)
                    configFavorite(holder, true) // when clicked, this image will swap to favorited
                }
            }
        }
    }

    class SummaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CookingSummaryItemBinding.bind(itemView)
    }
}
