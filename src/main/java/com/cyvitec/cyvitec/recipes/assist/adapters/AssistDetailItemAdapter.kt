/*
 * Turns one recipe into a flat list of rows (section headers, nutrition facts, tools, ingredient
 * and direction subheaders and items) and shows them in a RecyclerView. Only the rows whose type
 * is not in collapsedTypes are displayed, and that visible list is filtered again on every count,
 * type and bind call. Tapping a header flips its section's row types in collapsedTypes and redraws
 * the whole list. Tapping a direction flips its checked state in selectedDirections and redraws
 * just that row. View type ints are AssistDetailRowType ordinals, and onCreateViewHolder and
 * onBindViewHolder dispatch on the same ordinals.
 */
package com.cyvitec.cyvitec.recipes.assist.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.extension.capitalizeWords
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.NutritionalInfo
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.models.assist.CookingTool
import com.cyvitec.cyvitec.models.assist.Direction
import com.cyvitec.cyvitec.models.assist.DirectionSection
import com.cyvitec.cyvitec.models.assist.Ingredient
import com.cyvitec.cyvitec.models.assist.IngredientSection
import com.cyvitec.cyvitec.models.recyclermodels.AssistDetailRowItem
import com.cyvitec.cyvitec.models.recyclermodels.AssistDetailRowType

import java.util.Locale

class AssistDetailItemAdapter(val recipe: AssistRecipe) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once, when the adapter is constructed. Later changes to the recipe's lists are not
     * reflected here.
     */
    private var rowItems: List<AssistDetailRowItem> = loadDataFromRecipe(recipe)
    /**
     * Nutrition and tool rows start hidden, while ingredients and directions start shown. HEADER
     * is never added by the toggle logic, so header rows stay visible and can always reopen a
     * section.
     */
    private var collapsedTypes = mutableListOf(AssistDetailRowType.NUTRITION, AssistDetailRowType.TOOL)
    /**
     * Checked directions, kept across collapse and expand because items are looked up by value
     * rather than by position. Membership uses Direction's own equality.
     */
    private var selectedDirections = mutableListOf<Direction>()

    /**
     * Rows come out in a fixed order: the Nutrition header and its facts, Tools, Ingredients, then
     * Directions. For example, one ingredient section titled "Sauce" with two ingredients yields
     * the rows Ingredients, Sauce, ingredient, ingredient. A recipe with all lists empty yields
     * only the four headers.
     */
    private fun loadDataFromRecipe(recipe: AssistRecipe) : List<AssistDetailRowItem> {
        val tempRowItemList = mutableListOf<AssistDetailRowItem>()

        // nutrition
        tempRowItemList.add(AssistDetailRowItem("Nutrition"))
        for (nutritionalInfo in recipe.nutritionalInfo) {
            tempRowItemList.add(AssistDetailRowItem(nutritionalInfo))
        }

        // tools
        tempRowItemList.add(AssistDetailRowItem("Tools"))
        for (tool in recipe.cookingTools) {
            tempRowItemList.add(AssistDetailRowItem(tool))
        }

        // ingredients
        tempRowItemList.add(AssistDetailRowItem("Ingredients"))
        for (ingredientSection in recipe.ingredientSections) {
            // A blank or whitespace-only title gets no subheader row, and its items follow
            // directly under the previous row.
            if (!ingredientSection.title.isBlank()) {
                tempRowItemList.add(AssistDetailRowItem(ingredientSection))
            }
            for (ingredient in ingredientSection.ingredients) {
                tempRowItemList.add(AssistDetailRowItem(ingredient))
            }
        }

        // directions
        tempRowItemList.add(AssistDetailRowItem("Directions"))
        for (directionSection in recipe.directionSections) {
            if (!directionSection.title.isBlank()) {
                tempRowItemList.add(AssistDetailRowItem(directionSection))
            }
            for (direction in directionSection.directions) {
                tempRowItemList.add(AssistDetailRowItem(direction))
            }
        }

        // Returns a read-only copy, so the mutable builder list does not escape.
        return tempRowItemList.toList()
    }

    /**
     * Recomputed on each call, so getItemCount, getItemViewType and every configure method see the
     * same rows for the current collapsedTypes. The cost is a full filter pass per call.
     */
    private fun visibleRowItems() : List<AssistDetailRowItem> {
        return rowItems.filter { !collapsedTypes.contains(it.rowType) }
    }

    override fun getItemCount(): Int {
        return visibleRowItems().size
    }

    /**
     * The enum ordinal is the view type, and the same ordinals are matched in onCreateViewHolder
     * and onBindViewHolder. Reordering the enum keeps them consistent.
     */
    override fun getItemViewType(position: Int): Int {
        val rowItem = visibleRowItems()[position]
        return rowItem.rowType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            AssistDetailRowType.NUTRITION.ordinal -> NutritionHolder(parent.inflate(R.layout.assist_detail_nutrition_item))
            AssistDetailRowType.HEADER.ordinal -> HeaderHolder(parent.inflate(R.layout.assist_detail_header_item))
            AssistDetailRowType.DIRECTION.ordinal -> DirectionHolder(parent.inflate(R.layout.assist_detail_direction_item))
            AssistDetailRowType.DIRECTION_SUBHEADER.ordinal -> DirectionSubheaderHolder(parent.inflate(R.layout.assist_detail_direction_subheader_item))
            AssistDetailRowType.INGREDIENT.ordinal -> IngredientHolder(parent.inflate(R.layout.assist_detail_ingredient_item))
            AssistDetailRowType.INGREDIENT_SUBHEADER.ordinal -> IngredientSubheaderHolder(parent.inflate(R.layout.assist_detail_ingredient_subheader_item))
            AssistDetailRowType.TOOL.ordinal -> CookingToolHolder(parent.inflate(R.layout.assist_detail_cooking_tool_item))
            else -> HeaderHolder(parent.inflate(R.layout.assist_detail_header_item))
        }

        return holder
    }

    /**
     * holder.itemViewType is the value getItemViewType returned for this row, so each cast matches
     * the layout the holder was created with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            AssistDetailRowType.NUTRITION.ordinal -> configureNutritionHolder(holder as NutritionHolder, position)
            AssistDetailRowType.HEADER.ordinal -> configureHeaderHolder(holder as HeaderHolder, position)
            AssistDetailRowType.DIRECTION.ordinal -> configureDirectionHolder(holder as DirectionHolder, position)
            AssistDetailRowType.DIRECTION_SUBHEADER.ordinal -> configureDirectionSubheaderHolder(holder as DirectionSubheaderHolder, position)
            AssistDetailRowType.INGREDIENT.ordinal -> configureIngredientHolder(holder as IngredientHolder, position)
            AssistDetailRowType.INGREDIENT_SUBHEADER.ordinal -> configureIngredientSubheaderHolder(holder as IngredientSubheaderHolder, position)
            AssistDetailRowType.TOOL.ordinal -> configureCookingToolHolder(holder as CookingToolHolder, position)
        }
    }

    /**
     * Matches the header title case-insensitively, lowercased with the default locale. For
     * example, "Ingredients" maps to INGREDIENT and INGREDIENT_SUBHEADER. Any other title maps to
     * an empty list, so clicking it changes nothing but still redraws.
     */
    private fun typesForHeaderWithTitle(title: String) : List<AssistDetailRowType> {
        val rowTypes = mutableListOf<AssistDetailRowType>()
        when (title.lowercase(Locale.getDefault())) {
            "ingredients" -> {
                rowTypes.add(AssistDetailRowType.INGREDIENT)
                rowTypes.add(AssistDetailRowType.INGREDIENT_SUBHEADER)
            }
            "nutrition" -> { rowTypes.add(AssistDetailRowType.NUTRITION) }
            "tools" -> { rowTypes.add(AssistDetailRowType.TOOL) }
            "directions" -> {
                rowTypes.add(AssistDetailRowType.DIRECTION)
                rowTypes.add(AssistDetailRowType.DIRECTION_SUBHEADER)
            }
        }

        return rowTypes.toList()
    }

    /**
     * Each type is flipped on its own. A section's types are always added or removed together and
     * start in the same state, so they stay in step. For example, the first tap on Ingredients
     * adds both ingredient types, which hides their rows.
     */
    private fun didClickHeaderWithTitle(title: String) {
        val rowTypes = typesForHeaderWithTitle(title)

        for (rowType in rowTypes) {
            if (collapsedTypes.contains(rowType)) {
                collapsedTypes.remove(rowType)
            } else {
                collapsedTypes.add(rowType)
            }
        }

        // A full refresh is needed because collapsing or expanding changes the item count and
        // shifts every later position.
        notifyDataSetChanged()
    }

    private fun configureHeaderHolder(holder: HeaderHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val headerTitle = rowItem.headerTitle ?: return
        holder.rowType = rowItem.rowType
        holder.titleTextView.text = headerTitle

        // the section counts as collapsed if any of its row types is collapsed
        val rowTypes = typesForHeaderWithTitle(headerTitle)
        // Any collapsed type of this section selects the expand icon. For example, Tools starts
        // collapsed, so it shows ic_expand_circle until tapped.
        if (collapsedTypes.any { rowTypes.contains(it) }) {
            holder.disclosureImageView.setImageResource(R.drawable.ic_expand_circle)
        } else {
            holder.disclosureImageView.setImageResource(R.drawable.ic_collapse_circle)
        }

        // The title is read from the TextView at click time, so a recycled holder toggles the
        // section it currently shows. The same handler is set on the container, title and icon, so
        // a tap on any of them toggles the section.
        holder.container.setOnClickListener { didClickHeaderWithTitle(holder.titleTextView.text.toString()) }
        holder.titleTextView.setOnClickListener { didClickHeaderWithTitle(holder.titleTextView.text.toString()) }
        holder.disclosureImageView.setOnClickListener { didClickHeaderWithTitle(holder.titleTextView.text.toString()) }
    }

    /**
     * Child views are looked up once, when the holder is created, and reused on every bind.
     */
    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
        var container: View = itemView.findViewById<View>(R.id.container)
        var disclosureImageView: ImageView = itemView.findViewById<ImageView>(R.id.disclosureImageView)
        var rowType: AssistDetailRowType? = null
    }

    private fun configureIngredientHolder(holder: IngredientHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val ingredient = rowItem.ingredient ?: return
        // Quantity and title are shown exactly as stored, with no formatting.
        holder.quantityTextView.text = ingredient.quantity
        holder.titleTextView.text = ingredient.title
    }

    class IngredientHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var quantityTextView: TextView = itemView.findViewById<TextView>(R.id.quantityTextView)
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
    }

    private fun configureIngredientSubheaderHolder(holder: IngredientSubheaderHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val ingredientSection = rowItem.ingredientSection ?: return
        // Subheader titles are word-capitalized for display, whatever case the recipe used.
        holder.titleTextView.text = ingredientSection.title.capitalizeWords()
    }

    class IngredientSubheaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
    }

    private fun configureNutritionHolder(holder: NutritionHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val nutritionalInfo = rowItem.nutritionalInfo ?: return

        // The unit is appended with no space, then everything is lowercased. For example, value
        // "12" and unit "G" show as "12g", and an empty unit leaves just "12".
        var quantityString = nutritionalInfo.value
        if (nutritionalInfo.unit.isNotEmpty()) {
            quantityString += nutritionalInfo.unit
        }
        holder.quantityTextView.text = quantityString.lowercase(Locale.getDefault())

        holder.titleTextView.text = nutritionalInfo.name.lowercase(Locale.getDefault())
    }

    class NutritionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var quantityTextView: TextView = itemView.findViewById<TextView>(R.id.quantityTextView)
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
    }

    private fun configureCookingToolHolder(holder: CookingToolHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val cookingTool = rowItem.cookingTool ?: return
        holder.titleTextView.text = cookingTool.name
    }

    class CookingToolHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
    }

    private fun configureDirectionSubheaderHolder(holder: DirectionSubheaderHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val directionSection = rowItem.directionSection ?: return
        holder.titleTextView.text = directionSection.title.capitalizeWords()
    }

    class DirectionSubheaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView = itemView.findViewById<TextView>(R.id.recipeTitleTextView)
    }

    private fun configureDirectionHolder(holder: DirectionHolder, position: Int) {
        val rowItem = visibleRowItems()[position]
        val direction = rowItem.direction ?: return
        // Step numbers restart in each section. The first section containing this direction is
        // used, so the second direction of a section shows "Step 2". If no section contains it,
        // the bind stops here.
        val directionSection = recipe.directionSections.firstOrNull { it.directions.contains(direction) }  ?: return
        val index = directionSection.directions.indexOf(direction)
        holder.stepTextView.text = "Step ${index + 1}"
        holder.directionTextView.text = direction.instruction
        // The listener captures this bind's position. A header toggle calls notifyDataSetChanged,
        // which rebinds every row, so the captured positions are refreshed whenever the visible
        // list changes.
        holder.container.setOnClickListener { didSelectDirectionItem(position) }
        // The icon is set on every bind, both branches, so a recycled holder never keeps another
        // direction's check mark.
        if (selectedDirections.contains(direction)) {
            holder.completionImageView.setImageResource(R.drawable.ic_check_full)
        } else {
            holder.completionImageView.setImageResource(R.drawable.ic_check_empty)
        }
    }

    /**
     * The direction is looked up from the current visible list at this position, then added to or
     * removed from selectedDirections.
     */
    private fun didSelectDirectionItem(position: Int) {
        val direction = visibleRowItems()[position].direction ?: return

        if (selectedDirections.contains(direction)) {
            selectedDirections.remove(direction)
        } else {
            selectedDirections.add(direction)
        }

        // Only this row is redrawn, because checking a direction changes neither the row count nor
        // any other row.
        notifyItemChanged(position)
    }

    class DirectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById<View>(R.id.container)
        var completionImageView: ImageView = itemView.findViewById<ImageView>(R.id.completionImageView)
        var stepTextView: TextView = itemView.findViewById<TextView>(R.id.stepTextView)
        var directionTextView: TextView = itemView.findViewById<TextView>(R.id.directionTextView)
    }

    class DirectionCookableHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cookTimeTextView: TextView = itemView.findViewById<TextView>(R.id.cookTimeHeaderTextView)
        var cookButton: Button = itemView.findViewById<Button>(R.id.cookButton)
    }
}
