/*
 * Shows a list of collapsible meal-detail sections, one row per MealDetailData, and renders each
 * section's contents in a nested RecyclerView. The expanded flag lives on the data object itself.
 * A tap flips the flag, logs an analytics event when the section opens, and asks the adapter to
 * rebind that row; the rebind then sets the sub-view visibility and the arrow icon from the flag.
 * On every bind the row builds a fresh ConcatAdapter whose child adapters depend on the section's
 * MealDetailType, drawing text, nutrition, steps or images from the same Meal. The shared
 * ImageLoader goes only to the box-contents adapter.
 */
package com.cyvitec.cyvitec.order.mealdetails

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.ImageLoader

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.extension.updateVisibility
import com.cyvitec.cyvitec.databinding.ItemMealDetailExpandBinding
import com.cyvitec.cyvitec.models.Image
import com.cyvitec.cyvitec.models.TagDisplayMode
import com.cyvitec.cyvitec.order.adapters.ComponentAdapter
import com.cyvitec.cyvitec.order.adapters.HeaderAdapter
import com.cyvitec.cyvitec.order.adapters.MealComponent
import com.cyvitec.cyvitec.order.adapters.MealNutritionAdapter
import com.cyvitec.cyvitec.order.adapters.NutritionAdapterType
import com.cyvitec.cyvitec.order.adapters.PrepStepAdapter
import com.cyvitec.cyvitec.order.adapters.TextBlockAdapter

/**
 * Rows map one-to-one onto nutritionList by index. The only change this adapter makes to the list
 * is to the expanded flag of its items.
 */
class MealDetailExpandAdapter(
    private val nutritionList: List<MealDetailData> = listOf(),
    val imageLoader: ImageLoader
) : RecyclerView.Adapter<MealDetailExpandAdapter.MealDetailExpandHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealDetailExpandHolder {
        return MealDetailExpandHolder(
            ItemMealDetailExpandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MealDetailExpandHolder, position: Int) {
        holder.bind(nutritionList[position], position)
    }

    override fun getItemCount(): Int {
        return nutritionList.size
    }

    // Display order of the box components; unknown keys go last
    internal fun Image.sortOrder(): Int {
        // The IN_THE_BOX branch sorts with these ranks through sortedBy, which is stable. Keys
        // tortillas, foo, tray_main therefore come out as tray_main, tortillas, foo, and several
        // unknown keys keep their original relative order.
        return when (key) {
            "tray_main" -> 1
            "tray_side" -> 2
            "garnish_2oz_top" -> 3
            "garnish_2oz_bottom" -> 4
            "garnish_1oz_top" -> 5
            "garnish_1oz_bottom" -> 6
            "tortillas" -> 7
            else -> 99
        }
    }

    inner class MealDetailExpandHolder(private val itemBinding: ItemMealDetailExpandBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The flag is read once into a local, so the click handler, the visibility and the icon
         * all agree for this bind. The nested adapter is rebuilt even while the section is
         * collapsed.
         */
        fun bind(data: MealDetailData, position: Int) {
            itemBinding.mealDetailExpandTitle.text = data.title
            val expanded = data.expanded
            val meal = data.meal

            itemBinding.mealDetailExpandSubViews.updateVisibility(expanded)
            // The listener captures the position and expanded value of this bind. Flipping the
            // flag on the shared data object and calling notifyItemChanged is what redraws the
            // row.
            itemBinding.mealDetailExpandRoot.setOnClickListener {
                if (!expanded) {
                    // Logged only on the opening tap, never on collapse.
                    logFs(AnalyticEvent.OpensMealDetailDisclosureTab(data.title))
                }
                data.expanded = !expanded
                notifyItemChanged(position)
            }

            if (expanded) {
                itemBinding.mealDetailExpandIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_post_list_expand
                    )
                )
            } else {
                itemBinding.mealDetailExpandIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_pre_list_expand
                    )
                )
            }

            when (data.mealDetailType) {
                MealDetailType.NUTRITION -> {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // Only the first tag in NUTRITION_NOTE mode becomes a note, placed above the
                    // nutrition table; any further such tags are ignored.
                    val nutritionNote =
                        meal.tags.firstOrNull { it.displayMode() == TagDisplayMode.NUTRITION_NOTE }
                    nutritionNote?.let {
                        val nutritionNoteAdapter = TextBlockAdapter(nutritionNote.title)
                        adapters.add(nutritionNoteAdapter)
                    }
                    adapters.add(MealNutritionAdapter(meal, NutritionAdapterType.NUTRITION))
                    // The garnish header and table appear only if at least one nutritionalInfo
                    // entry has exactly the key garnish.
                    if (meal.nutritionalInfo.any { it.key == "garnish" }) {
                        adapters.add(HeaderAdapter("Garnishes"))
                        adapters.add(MealNutritionAdapter(meal, NutritionAdapterType.GARNISH))
                    }
                    itemBinding.mealDetailExpandSubViews.adapter = ConcatAdapter(adapters)
                }
                MealDetailType.PREPARATION_STEPS -> {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // Rewrites instructions written for the printed card so they point to the
                    // app's cook button and the oven. Each replace is an exact, case-sensitive
                    // match and leaves the text unchanged if its phrase is absent.
                    val prepStepsString = meal.mealPrepSteps
                        .replace(
                            "flip this over and scan the barcode",
                            "tap the cook button here in the app"
                        )
                        .replace("Choose the barcode on the front of this card that corresponds with the Steak cook you'd like", "Press the Cook button here in the app and choose the Steak cook you'd like")
                        .replace("Then, press start!", "Then, press start on your oven!")
                    // Splits on step markers made of digits, a dot and whitespace, and drops the
                    // numbers. For example, "1. Preheat. 2. Cook." gives an empty first piece,
                    // then "Preheat." and "Cook.". Trimming and the empty filter leave two steps,
                    // and text without any marker yields a single step.
                    val steps = prepStepsString.split("(\\d+)\\.\\s".toRegex()).map { it.trim() }
                        .filter { it.isNotEmpty() }

                    adapters.add(PrepStepAdapter(steps))
                    itemBinding.mealDetailExpandSubViews.adapter = ConcatAdapter(adapters)
                }
                MealDetailType.ALLERGENS -> {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // Allergen rows come first, followed by the fixed allergy notice string.
                    adapters.add(MealNutritionAdapter(meal, NutritionAdapterType.ALLERGEN))
                    adapters.add(TextBlockAdapter(itemView.context.getString(R.string.allergy_notice)))

                    itemBinding.mealDetailExpandSubViews.adapter =ConcatAdapter(adapters)
                }
                MealDetailType.INGREDIENTS -> {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // The ingredients are shown as one unsplit text block.
                    adapters.add(TextBlockAdapter(meal.ingredients))
                    itemBinding.mealDetailExpandSubViews.adapter =ConcatAdapter(adapters)
                }
                MealDetailType.IN_THE_BOX -> {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()

                    // Images are ordered by sortOrder first. Those with an empty caption are then
                    // dropped, and each remaining image becomes a component with its fetch URL.
                    val sortedImages = meal.images.sortedBy { it.sortOrder() }
                    val mealComponents =
                        sortedImages.filter { it.caption.isNotEmpty() }
                            .map { MealComponent(it.caption, it.fetchURL()) }
                    // A new ComponentAdapter is created on every bind and shares the adapter-wide
                    // ImageLoader.
                    val adapter = ComponentAdapter(imageLoader)

                    adapter.submitList(mealComponents)

                    adapters.add(adapter)
                    itemBinding.mealDetailExpandSubViews.adapter =ConcatAdapter(adapters)
                }
            }
        }
    }

}
