/*
 * Turns a flat list of TypeAdapterData rows into a vertical RecyclerView of mixed sections. Each
 * row's type picks the layout in onCreateViewHolder and the configure method in onBindViewHolder.
 * Carousel rows (jumbo, medium, favorite, ingredient) get a nested adapter built from the row's
 * items, the holder's image loader and the shared itemClickCallback. The banner and groceries rows
 * render Compose content instead. Every user action leaves the adapter through ItemClickCallback,
 * and the same type value must select both the holder class and the TypeAdapterData subclass,
 * because each configure method casts to that subclass.
 */
package com.cyvitec.cyvitec.recipes.assist.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.COOKING_TAB_INDEX
import com.cyvitec.cyvitec.core.COOKING_TAB_NAME
import com.cyvitec.cyvitec.core.compose.ConnectOvenBanner
import com.cyvitec.cyvitec.core.compose.xmlviews.BasicTextButton
import com.cyvitec.cyvitec.core.compose.xmlviews.helpers.ButtonData
import com.cyvitec.cyvitec.core.extension.hide
import com.cyvitec.cyvitec.core.extension.inflate
import com.cyvitec.cyvitec.models.Tag
import com.cyvitec.cyvitec.models.assist.AssistRecipe
import com.cyvitec.cyvitec.models.recyclermodels.TypeAdapterData
import com.cyvitec.cyvitec.stcgroceries.StcGroceriesUI
import com.cyvitec.cyvitec.stcgroceries.StcGroceriesViewModel
import com.cyvitec.cyvitec.stcgroceries.showStcDetails

/**
 * The data list is only read, never changed here, so any change in row count or order needs a new
 * adapter or an external notify call.
 */
class RecipeAdapter(
    private val data: List<TypeAdapterData>,
    private val stcGroceriesViewModel: StcGroceriesViewModel,
    private val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The returned type must be one of the constants handled in onCreateViewHolder, or view
     * creation throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    /**
     * There is no else branch: header rows fall through unbound, and unknown types never reach
     * binding because creation already rejected them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header items (type 4) need no binding
        when (holder.itemViewType) {
            // These casts hold only because onCreateViewHolder builds the matching holder class
            // for the same type value.
            TypeAdapterData.jumbo -> configureJumboHolder(holder as JumboHolder, position)
            TypeAdapterData.medium -> configureMediumHolder(holder as MediumHolder, position)
            TypeAdapterData.favorite -> configureFavoriteHolder(holder as FavoriteHolder, position)
            TypeAdapterData.ingredient -> configureIngredientHolder(holder as IngredientHolder, position)
            TypeAdapterData.search -> configureSearch(holder as SearchHolder)
            TypeAdapterData.ovenBanner -> configureOvenBanner(holder as OvenBannerHolder)
            TypeAdapterData.groceries -> configureGroceries(holder as GroceriesHolder)
            TypeAdapterData.subTitle -> configureSubtitle(position, holder as SubtitleViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            TypeAdapterData.jumbo -> JumboHolder(parent.inflate(R.layout.assist_jumbo_item))
            TypeAdapterData.medium -> MediumHolder(parent.inflate(R.layout.assist_medium_item))
            // Favorite and ingredient rows reuse the medium layout, so their holders look up the
            // same mediumRecyclerView, viewAllButton and titleTextView ids.
            TypeAdapterData.favorite -> FavoriteHolder(parent.inflate(R.layout.assist_medium_item))
            TypeAdapterData.header -> HeaderHolder(parent.inflate(R.layout.assist_header_item))
            TypeAdapterData.search -> SearchHolder(parent.inflate(R.layout.assist_search_item))
            TypeAdapterData.ingredient -> IngredientHolder(parent.inflate(R.layout.assist_medium_item))
            TypeAdapterData.ovenBanner -> OvenBannerHolder(parent.inflate(R.layout.assist_oven_banner))
            // Groceries reuses the oven banner layout, and both holders find their ComposeView
            // through the connectOvenBanner id.
            TypeAdapterData.groceries -> GroceriesHolder(parent.inflate(R.layout.assist_oven_banner))
            // Subtitle reuses the header layout, so that layout must contain subtitleTextView or
            // the holder's lookup fails.
            TypeAdapterData.subTitle -> SubtitleViewHolder(parent.inflate(R.layout.assist_header_item))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
        return holder
    }

    private fun configureJumboHolder(holder: JumboHolder, position: Int) {
        // This cast is valid only while the row's type is jumbo; a row object whose type disagrees
        // with its subclass throws ClassCastException.
        val items = (data[position] as TypeAdapterData.Jumbo).items
        // A null tag or null title gives an empty title, which is also what viewAllItemClick
        // receives.
        val title = (data[position] as TypeAdapterData.Jumbo).tag?.title ?: ""
        holder.titleTextView.text = title

        // A new nested adapter is created on every bind, so a recycled holder always shows this
        // row's items.
        holder.recyclerView.adapter = AssistJumboAdapter(items, holder.imageLoader, itemClickCallback)
        // Jumbo items wrap recipes, so the click handler maps them to their recipe before passing
        // them on. Medium rows pass their list unchanged.
        holder.viewAllButton
            .init(
                ButtonData(
                text = holder.itemView.context.getString(R.string.see_all_button),
                onClick = {
                    itemClickCallback.viewAllItemClick(items.map { it.recipe }, title)
                }
            ))
    }

    private fun configureMediumHolder(holder: MediumHolder, position: Int) {
        val items = (data[position] as TypeAdapterData.Medium).recipes
        val title = (data[position] as TypeAdapterData.Medium).tag?.title ?: ""
        holder.titleTextView.text = title

        holder.recyclerView.adapter = AssistMediumAdapter(items, holder.imageLoader, itemClickCallback)
        holder.viewAllButton
            .init(
                ButtonData(
                    text = holder.itemView.context.getString(R.string.see_all_button),
                    onClick = {
                        itemClickCallback.viewAllItemClick(items, title)
                    }
                ))
    }

    private fun configureOvenBanner(holder: OvenBannerHolder) {
        // The content is set again on every bind. The banner takes only the cooking tab name and
        // index, not row data.
        holder.composeView.setContent {
            ConnectOvenBanner(COOKING_TAB_NAME, COOKING_TAB_INDEX)
        }
    }

    private fun configureGroceries(holder: GroceriesHolder) {
        holder.composeView.setContent {
            // The context is read inside the composition so showStcDetails runs against the
            // ComposeView's context.
            val context = LocalContext.current
            // Every groceries row shares the one view model passed to the adapter's constructor.
            StcGroceriesUI(stcGroceriesViewModel,
                showStcDetails = {
                    context.showStcDetails(it)
                },
                requestItem = {
                    itemClickCallback.showRequestItemUi()
                })
        }
    }

    private fun configureSubtitle(position: Int, holder: SubtitleViewHolder) {
        // Only the displaySubTitle text is bound; the subtitle row has no click handling.
        val subtitle = (data[position] as TypeAdapterData.SubTitle).displaySubTitle
        holder.subTitle.text = subtitle
    }

    private fun configureFavoriteHolder(holder: FavoriteHolder, position: Int) {
        val items = (data[position] as TypeAdapterData.Favorite).recipes
        // The title comes from a fixed string resource, not from a tag as in jumbo and medium
        // rows.
        holder.titleTextView.setText(R.string.my_favorites)

        holder.recyclerView.adapter = AssistMediumAdapter(items, holder.imageLoader, itemClickCallback)
        holder.viewAllButton
            .init(
                ButtonData(
                    text = holder.itemView.context.getString(R.string.see_all_button),
                    onClick = {
                        itemClickCallback.viewAllItemClick(items, holder.itemView.context.getString(R.string.my_favorites))
                    }
                ))
    }

    private fun configureIngredientHolder(holder: IngredientHolder, position: Int) {
        val items = (data[position] as TypeAdapterData.Ingredient).tags
        holder.titleTextView.setText(R.string.search_recipes_by_main_ingredient)
        // setPadding takes raw pixels, not dp, in left, top, right, bottom order.
        holder.titleTextView.setPadding(16, 8, 8, 8)
        // The method reference forwards each Tag the ingredient adapter reports straight to
        // viewCategory.
        holder.recyclerView.adapter = IngredientAdapter(items, holder.imageLoader, itemClickCallback::viewCategory)
        // This row gets no view-all handler. The button is given to hide instead of init.
        holder.viewAllButton.hide()
    }

    private fun configureSearch(searchHolder: SearchHolder) {
        // The whole row is the click target; the search layout needs no child lookups.
        searchHolder.itemView.setOnClickListener {
            itemClickCallback.search()
        }
    }

    /**
     * The view lookups run once per holder at creation and are then reused across binds.
     * Coil.imageLoader returns Coil's shared loader for the context.
     */
    class JumboHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.jumboRecyclerView)
        val viewAllButton: BasicTextButton = itemView.findViewById(R.id.viewAllButton)
        val titleTextView : TextView = itemView.findViewById(R.id.titleTextView)
        val imageLoader: ImageLoader = Coil.imageLoader(itemView.context)
    }

    class MediumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mediumRecyclerView)
        val viewAllButton: BasicTextButton = itemView.findViewById(R.id.viewAllButton)
        val titleTextView : TextView = itemView.findViewById(R.id.titleTextView)
        val imageLoader: ImageLoader = Coil.imageLoader(itemView.context)
    }

    /**
     * Header rows display their layout as inflated and keep no view references.
     */
    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FavoriteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mediumRecyclerView)
        val viewAllButton: BasicTextButton = itemView.findViewById(R.id.viewAllButton)
        val titleTextView : TextView = itemView.findViewById(R.id.titleTextView)
        val imageLoader: ImageLoader = Coil.imageLoader(itemView.context)
    }
    class IngredientHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.mediumRecyclerView)
        val viewAllButton: BasicTextButton = itemView.findViewById(R.id.viewAllButton)
        val titleTextView : TextView = itemView.findViewById(R.id.titleTextView)
        val imageLoader: ImageLoader = Coil.imageLoader(itemView.context)
    }

    class OvenBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val composeView: ComposeView = itemView.findViewById(R.id.connectOvenBanner)
    }

    class GroceriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val composeView: ComposeView = itemView.findViewById(R.id.connectOvenBanner)
    }

    class SubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle : TextView = itemView.findViewById(R.id.subtitleTextView)
    }

    /**
     * The host implements this to handle navigation. onRecipeClick receives the image and title
     * views along with the recipe, and the nested adapters receive the same callback.
     */
    interface ItemClickCallback {
        fun onRecipeClick(recipe: AssistRecipe, imageView: View, titleTextView: TextView)
        fun viewAllItemClick(recipes: List<AssistRecipe>, title: String)
        fun viewCategory(tag: Tag)
        fun search()
        fun showRequestItemUi()
    }
}
