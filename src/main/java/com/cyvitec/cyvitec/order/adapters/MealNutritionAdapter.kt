/*
 * Shows one slice of a meal's nutritional info, picked by NutritionAdapterType: nutrients, garnish
 * additions or allergens. nutritionalInfoForType filters and orders the list each time it is
 * called, so both getItemCount and every bind rebuild it from meal. Binding formats a row
 * differently per type. A warning icon appears only for allergens, and garnish values get a
 * leading plus sign.
 */
package com.cyvitec.cyvitec.order.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.Meal
import com.cyvitec.cyvitec.models.NutritionalInfo
import java.util.Locale

class MealNutritionAdapter(
    val meal: Meal,
    val type: NutritionAdapterType
) : RecyclerView.Adapter<MealNutritionAdapter.NutritionInfoHolder>() {

    class NutritionInfoHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val valueTextView: TextView = itemView.findViewById(R.id.nutritionalRowValueTextView)
        val nameTextView: TextView = itemView.findViewById(R.id.nutritionalRowNameTextView)
        val warningImageView: ImageView = itemView.findViewById(R.id.nutritionalRowWarningImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NutritionInfoHolder {
        return NutritionInfoHolder(parent.inflate(R.layout.nutritional_info_list_item))
    }

    override fun onBindViewHolder(holder: NutritionInfoHolder, position: Int) {
        // The list is recomputed for every bind. Because meal does not change, positions stay
        // consistent with getItemCount.
        val nutritionalInfo = nutritionalInfoForType()[position]

        when (type) {
            NutritionAdapterType.NUTRITION -> {
                holder.valueTextView.text = buildString {
                    append(nutritionalInfo.value)
                    append(nutritionalInfo.unit.lowercase(Locale.getDefault()))
                }
                holder.nameTextView.text = nutritionalInfo.name.capitalizeWords()
                holder.warningImageView.visibility = View.GONE
            }
            NutritionAdapterType.GARNISH -> {
                // A blank garnish value is shown as zero. For example, value "" with unit "G"
                // becomes "+0 g".
                val garnishValue = nutritionalInfo.value.takeIf { it.isNotBlank() } ?: "0"
                holder.valueTextView.text = "+$garnishValue ${nutritionalInfo.unit.lowercase(Locale.getDefault())}"
                holder.nameTextView.text = nutritionalInfo.name.capitalizeWords()
                holder.warningImageView.visibility = View.GONE
            }
            NutritionAdapterType.ALLERGEN -> {
                holder.warningImageView.visibility = View.VISIBLE
                // Allergen rows put the allergen's name in the value text view and clear the name
                // view beside the warning icon.
                holder.nameTextView.text = null
                holder.valueTextView.text = nutritionalInfo.name
            }
        }
    }

    override fun getItemCount() = nutritionalInfoForType().size

    private fun nutritionalInfoForType(): List<NutritionalInfo> {
        val nutritionalInfoForType: MutableList<NutritionalInfo> = mutableListOf()

        when (type) {
            NutritionAdapterType.NUTRITION -> {
                nutritionalInfoForType.addAll(meal.nutritionalInfo.filter { it.key == "golden" && it.name != "Calories" })
                // Entries named "Calories" are inserted at index 0, ahead of the golden entries.
                // For example, [Protein golden, Calories golden, Fiber other, Sesame allergen]
                // becomes [Calories, Protein, Fiber].
                nutritionalInfoForType.addAll(0, meal.nutritionalInfo.filter { it.name == "Calories" })
                // Entries whose key is not golden, garnish or allergen follow after the golden
                // entries, keeping their original order.
                nutritionalInfoForType.addAll(meal.nutritionalInfo.filter { it.key != "golden" && it.key != "garnish" && it.key != "allergen" })

                // Only tags with exactly these titles add a row, matched case-sensitively.
                val matchTags = listOf("Gluten Free", "Low Calorie", "High Protein")
                meal.tags.forEach { tag ->
                    if (matchTags.contains(tag.title)) {
                        // The synthetic entry has an empty value and unit. Its NUTRITION row
                        // therefore shows only the capitalized "title - description" text, with an
                        // empty value.
                        nutritionalInfoForType.add(
                            NutritionalInfo(
                                key = "fake",
                                name = "${tag.title} - ${tag.description}",
                                value = "",
                                unit = "",
                                dailyValuePercentage = ""
                            )
                        )
                    }
                }
            }
            NutritionAdapterType.GARNISH -> {
                nutritionalInfoForType.addAll(meal.nutritionalInfo.filter { it.key == "garnish" })
            }

            NutritionAdapterType.ALLERGEN -> {
                nutritionalInfoForType.addAll(meal.nutritionalInfo.filter { it.key == "allergen" })
            }
        }

        return nutritionalInfoForType
    }
}
