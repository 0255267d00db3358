/*
 * Renders the grocery screen from a view model's UI state: a spinner while loading and, once
 * loaded, one view per layout section in list order. Each section type maps to its own composable.
 * Taps that carry a link string go through one shared click handler, which either opens a web
 * address or turns the link into an in-app screen via the grocery link parser. Grocery list edits
 * and section dismissal go to the view model, while item details and item requests go to callbacks
 * supplied by the caller.
 */
package com.cyvitec.cyvitec.stcgroceries

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.compose.LoadingSpinner
import com.cyvitec.cyvitec.core.compose.theme.CyvitecTheme
import com.cyvitec.cyvitec.core.extension.launchCyvitecUrl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.models.STCItem
import com.cyvitec.cyvitec.oven.cook.OvenScanActivity
import com.cyvitec.cyvitec.stcgroceries.models.StcCardType
import com.cyvitec.cyvitec.stcgroceries.models.StcDisplaySection
import com.cyvitec.cyvitec.stcgroceries.models.type
import com.cyvitec.cyvitec.stcgroceries.stcviews.FilterSection
import com.cyvitec.cyvitec.stcgroceries.stcviews.GroceryList
import com.cyvitec.cyvitec.stcgroceries.stcviews.IconGridSection
import com.cyvitec.cyvitec.stcgroceries.stcviews.JumboImageSection
import com.cyvitec.cyvitec.stcgroceries.stcviews.RequestItemUi
import com.cyvitec.cyvitec.stcgroceries.stcviews.StcListItemData
import com.cyvitec.cyvitec.stcgroceries.stcviews.TextButtonSection
import com.cyvitec.cyvitec.stcgroceries.stcviews.TextGridSection
import java.net.URLDecoder

/**
 * Entry composable; the two callbacks default to no-ops, so taps that need them do nothing unless
 * the caller supplies them.
 */
@Composable
fun StcGroceriesUI(
    model: StcGroceriesViewModel = viewModel(),
    showStcDetails: (STCItem) -> Unit = {},
    requestItem: () -> Unit = {}
) {
    CyvitecTheme() {
        Surface() {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only Loading and StcGroceriesLoaded draw anything; any other state leaves the
                // column empty.
                when (val state = model.stcGroceriesUiState.value) {
                    StcGroceriesViewModel.StcGroceriesUiState.Loading -> LoadingSpinner(modifier = Modifier.fillMaxWidth())
                    is StcGroceriesViewModel.StcGroceriesUiState.StcGroceriesLoaded -> STCGroceriesContent(layout = state.layout, groceryList = state.groceryList, viewModel = model, showStcDetails = showStcDetails, requestItem = requestItem)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Draws a loaded layout; the grocery list comes from the loaded state rather than from the section
 * itself.
 */
@Composable
fun STCGroceriesContent(
    layout: List<StcDisplaySection>,
    groceryList: List<StcListItemData>,
    viewModel: StcGroceriesViewModel,
    showStcDetails: (STCItem) -> Unit = {},
    requestItem: () -> Unit = {},
) {
    // The context is captured once here and reused by every link-handling lambda below.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Sections appear in the order the layout list gives them, 16dp apart.
        layout.forEach { pageSection ->
            when (pageSection.type) {
                StcCardType.ButtonGrid -> IconGridSection(section = pageSection, buttonCallback = { url -> clickCallback(context, url)})
                // A section with null cards is drawn with an empty card list; dismissing passes
                // the section id to the view model.
                StcCardType.JumboImage -> JumboImageSection(
                    title = pageSection.title,
                    subtitle = pageSection.subtitle,
                    items = pageSection.cards ?: emptyList(),
                    button = pageSection.button,
                    dismissable = pageSection.dismissible,
                    dismiss = { viewModel.dismissSection(pageSection.id) },
                    buttonCallback = { url -> clickCallback(context, url) }
                )
                StcCardType.TextButtonBlock -> TextButtonSection(section = pageSection, buttonCallback = { url -> clickCallback(context, url)})
                StcCardType.TextGrid -> TextGridSection(pageSection, buttonCallback = { url -> clickCallback(context, url)})
                // Only the first card is shown; if cards is null or empty, the section draws
                // nothing.
                StcCardType.ImageActionableCard -> pageSection.cards?.firstOrNull()?.let { item ->
                    RequestItemUi(cardData = item) {
                        // The card's own URL takes priority over its button's URL. For example, a
                        // null card URL with button URL "scan" routes to the scan link, while both
                        // null or blank falls back to requestItem.
                        val destination = item.destination_url ?: item.button?.destination_url
                        if (destination.isNullOrBlank()) {
                            requestItem()
                        } else {
                            clickCallback(context, destination)
                        }
                    }
                }
                StcCardType.GroceryList -> GroceryList(
                    groceryList,
                    removeItemFromList = { item -> viewModel.removeGroceryItem(item) },
                    showSTCBottomSheet = { item -> showStcDetails(item) },
                    goToGroceryListCallback = { context.startActivity(Intent(context, GroceryListActivity::class.java)) }
                )
                // Adding and removing items both go through the view model, so the list shown
                // elsewhere follows the same state.
                StcCardType.FilterItem -> FilterSection(
                    stcDisplaySection = pageSection,
                    removeItemFromList = { item -> viewModel.removeGroceryItem(item) },
                    addItemToList = { item -> viewModel.addGroceryItem(item) },
                    showStcDetails = { item -> showStcDetails(item) },
                    buttonCallback = { url -> clickCallback(context, url) }
                )
                // These types are known but have no view.
                StcCardType.PopularList, StcCardType.NotSupported -> {}
                else -> {}
            }
        }
    }
}

/**
 * Routes a tapped link: web links open in the browser helper, and everything else is parsed into a
 * GroceryDestination.
 */
private fun clickCallback(context: Context, string: String) {
    // Web links carry the target address after the "web?url=" marker
    if (string.contains("web?url=")) {
        context.launchCyvitecUrl(string.split("web?url=")[1])
    } else {
        // A new parser is made on each tap.
        val destination = GroceryLinkParser().parseLink(string)
        when (destination) {
            GroceryDestination.Scan -> context.startActivity(
                Intent(
                    context,
                    OvenScanActivity::class.java
                )
            )

            GroceryDestination.Search -> context.startActivity(
                Intent(
                    context,
                    StcSearchActivity::class.java
                )
            )

            // Links the parser cannot map do nothing.
            GroceryDestination.None -> {}
            is GroceryDestination.TagDestination -> context.startActivity(
                StcTagActivity.startIntent(
                    context,
                    destination.tagId
                )
            )

            is GroceryDestination.ViewAllBrands -> context.startActivity(
                Intent(
                    context,
                    SeeAllBrandActivity::class.java
                )
            )

            is GroceryDestination.ViewBrand -> {
                // The brand is logged with its raw, still-encoded id, before decoding.
                logFs(AnalyticEvent.BrowsedBrand(destination.brandId))

                // URLDecoder turns %XX escapes into characters and "+" into a space, so
                // "Acme%20Foods" becomes "Acme Foods". A malformed escape makes it throw.
                val decoded = URLDecoder.decode(destination.brandId, "UTF-8")
                context.startActivity(STCCohortActivity.startIntent(context, decoded))
            }

            is GroceryDestination.ViewCategory -> {
                val decoded = URLDecoder.decode(destination.categoryID, "UTF-8")
                // Unlike the brand case, the category is logged only after it has been decoded.
                logFs(AnalyticEvent.BrowsedCategory(decoded))
                context.startActivity(StcSearchActivity.startIntent(context, decoded))
            }
        }
    }
}
