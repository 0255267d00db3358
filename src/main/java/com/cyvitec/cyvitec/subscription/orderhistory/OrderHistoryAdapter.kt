/*
 * Shows a paged order history in a RecyclerView, using one of four row layouts for each item: a
 * receipt header, a meal line, a no-meals row or a spacer. getItemViewType maps each ReciptUi
 * subtype to a constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only header and meal rows. User actions go out through the constructor callbacks. The
 * adapter also writes a finished review back into the meal item, so later binds of that row show
 * the recorded thumb instead of the Rate button.
 */
package com.cyvitec.cyvitec.subscription.orderhistory

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.core.extension.show
import com.cyvitec.cyvitec.databinding.ItemOrderHistoryHeaderBinding
import com.cyvitec.cyvitec.databinding.ItemOrderHistoryMealBinding
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.ReceiptsItem

class OrderHistoryAdapter(
    private val imageLoader: ImageLoader,
    private val detailCallback: (receiptItem: ReceiptsItem) -> Unit,
    private val trackingCallback: (url: String?) -> Unit,
    private val mealDetailCallback: (meal: Meal, view: ComposeView, textView: TextView) -> Unit,
    private val reviewMeal: (meal: Meal, (isPositive: Boolean) -> Unit) -> Unit,
    private val cookMeal: (meal: Meal) -> Unit,

    ) : PagingDataAdapter<ReciptUi, RecyclerView.ViewHolder>(RecipeUiDiffer) {

    /**
     * View-type ids. getItemViewType and onCreateViewHolder must use the same values, because any
     * other value throws when the row is created.
     */
    companion object {
        const val header = 1
        const val meal = 2
        const val noMeals = 3
        const val spacer = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            header -> HeaderHolder(parent.inflate(R.layout.item_order_history_header))
            meal -> MealHolder(parent.inflate(R.layout.item_order_history_meal))
            noMeals -> SkippedHolder(parent.inflate(R.layout.item_order_history_no_meals))
            spacer -> SpacerHeader(parent.inflate(R.layout.space_header_item))
            else -> throw IllegalStateException("Invalid type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val viewBinding = holder.viewBinding
            // If the item at this position is not a Header, binding returns early and no fields
            // are set.
            val receiptItem = (getItem(position)
                    as? ReciptUi.Header)?.reciptItem ?: return
            viewBinding.dateText.text = receiptItem.displayDate()
            viewBinding.statusText.text = receiptItem.displayStatus()

            val receiptButton = viewBinding.receiptButton
            receiptButton.init(
                buttonData = ButtonData(
                    onClick = { detailCallback(receiptItem) },
                    text = "Receipt"
                )
            )

            val trackButton = viewBinding.trackButton
            trackButton.init(
                buttonData = ButtonData(
                    onClick = { trackingCallback(receiptItem.trackingURL) },
                    text = holder.viewBinding.root.context.getString(R.string.track_order)
                )
            )

            // A receipt with no shipped meals has no Receipt button.
            if (receiptItem.noMealsShipped()) {
                receiptButton.hide()
            } else {
                receiptButton.show()
            }

            // Tracking needs both a non-blank URL and shipped meals. For example, a null or "  "
            // trackingURL hides the button even if meals were shipped.
            if (!receiptItem.trackingURL.isNullOrBlank() && !receiptItem.noMealsShipped()) {
                trackButton.show()
            } else {
                trackButton.hide()
            }


        } else if (holder is MealHolder) {
            val viewBinding: ItemOrderHistoryMealBinding = holder.viewBinding
            val meal = getItem(position) as? ReciptUi.ReceiptMeal ?: return
            // Passes the row's image and title views to the callback along with the meal, so the
            // caller gets the exact views that were tapped.
            viewBinding.receiptItemRoot.setOnClickListener {
                mealDetailCallback(meal.meal, viewBinding.historyImage, viewBinding.historyTitle)
            }
            viewBinding.historyTitle.let {
                val spannableStringBuilder = SpannableStringBuilder()
                // Only the count prefix is coloured. With count 3 and title "Soup", the text reads
                // "3x Soup", and the span covers just "3x" because the title is appended after the
                // span's end.
                spannableStringBuilder.append(
                    "${meal.count}x",
                    ForegroundColorSpan(Color.parseColor("#FF6A1B")),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(" ${meal.title}")
                it.text = spannableStringBuilder

                // The composable content is set again on each bind, so a recycled ComposeView
                // loads the current meal's image URL, cropped and drawn with 8dp rounded corners.
                viewBinding.historyImage.setContent {
                    val painter = rememberAsyncImagePainter(
                        meal.imageUrl,
                        imageLoader = Coil.imageLoader(LocalContext.current),
                        contentScale = ContentScale.Crop,
                    )
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            val existingReviewPositive = meal.existingReviewPositive
            // A null existingReviewPositive means the meal has no review yet, so the Rate button
            // is offered. Otherwise the stored verdict is shown straight away.
            if (existingReviewPositive == null) {
                viewBinding.reviewIndicator.hide()
                viewBinding.rateButton.show()
                viewBinding.rateButton.init(
                    ButtonData(
                        onClick = {
                            reviewMeal(meal.meal) { isPositive ->
                                updateReview(holder, isPositive)
                                // Writes the result into the item after updating the row, so a
                                // rebind after scrolling takes the non-null branch and keeps the
                                // thumb.
                                meal.existingReviewPositive = isPositive
                            }
                        },
                        text = "Rate"
                    ),
                )

            } else {
                updateReview(holder, existingReviewPositive)
            }
        }
    }

    /**
     * Turns a meal row into its reviewed state: the thumbs-up or thumbs-down icon is chosen from
     * isPositive, and the Rate button is hidden. It runs on first bind of a reviewed meal and
     * again from the review callback.
     */
    fun updateReview(holder: MealHolder, isPositive: Boolean) {
        holder.viewBinding.reviewIndicator.setImageResource(if (isPositive) R.drawable.thumbs_up else R.drawable.thumbs_down)
        holder.viewBinding.reviewIndicator.show()
        holder.viewBinding.rateButton.hide()
        // Sets a no-op click listener on the Rate button view.
        holder.viewBinding.rateButton.setOnClickListener { }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ReciptUi.Header -> header
            is ReciptUi.ReceiptMeal -> meal
            is ReciptUi.NoMeals -> noMeals
            // Paging placeholders (null items) use the no-meals layout, so unloaded positions get
            // a static row instead of throwing.
            null -> noMeals
            is ReciptUi.Spacer -> spacer
        }
    }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding = ItemOrderHistoryHeaderBinding.bind(view)
    }

    class MealHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewBinding: ItemOrderHistoryMealBinding = ItemOrderHistoryMealBinding.bind(view)
    }

    /**
     * SkippedHolder and SpacerHeader bind nothing. Their rows show only the inflated layout.
     */
    class SkippedHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class SpacerHeader(view: View) : RecyclerView.ViewHolder(view)
}
