/*
 * Renders the order summary screen: a header with a close button, a title, a price card and a
 * delivery button, followed by a lazy list of the meals whose selection count is above zero.
 * Prices arrive as a MutableState and selection counts as a map of per-meal MutableIntState.
 * Because both are read during composition, changes to either redraw the affected parts. Nothing
 * here handles user actions itself; each button and meal row forwards to a lambda in
 * OrderSummaryScreenCallbacks.
 */
package com.cyvitec.cyvitec.order.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.compose.buttons.ThinOutlinePillButton
import com.cyvitec.cyvitec.core.compose.theme.CyvitecOrange2
import com.cyvitec.cyvitec.core.compose.theme.cyvitecTypography
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.order.compose.FavoriteItemUi
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.toSurchargeText

@Composable
fun OrderSummaryUi(
    priceDetails: MutableState<PriceDetails>,
    meals: List<MealSummary>,
    selectionCountMap: Map<Int, MutableIntState>,
    callbacks: OrderSummaryScreenCallbacks
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The MutableState is passed on as a read-only State, so the header can display prices but
        // not change them.
        OrderSummaryHeader(priceDetails, callbacks.updateDelivery, callbacks.onBackPressed)
        LazyColumn {
            // Every meal gets a list slot, including unselected ones; those slots emit nothing.
            items(meals.count()) {
                val meal = meals[it]
                // Every meal id must have an entry in selectionCountMap, or this throws a
                // NullPointerException.
                val mealCount = selectionCountMap[meal.id]!!
                // Only meals that are currently selected appear in the summary
                if (mealCount.intValue > 0) {
                    // The shared count state is passed in, not a snapshot. A null surcharge
                    // becomes an empty string.
                    val mealItem = OrderItem.FavoriteItem(
                        meal.title,
                        meal.imageURL.parseImageURL(),
                        meal.toSurchargeText() ?: "",
                        meal.id,
                        hasSubscription = true,
                        count = mealCount
                    )
                    Surface {
                        // Adding goes to addMeal and removing goes to decrementMeal. When a count
                        // drops to 0, the check above removes the row on the next recomposition.
                        FavoriteItemUi(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            item = mealItem,
                            mealTapped = callbacks.mealTapped,
                            addFavorite = callbacks.addMeal,
                            removeMeal = callbacks.decrementMeal
                        )
                    }
                }
            }
        }
    }
}

/**
 * The close button and title, the price card, and the button that changes this week's delivery.
 */
@Composable
fun OrderSummaryHeader(
    priceDetails: State<PriceDetails>,
    updateDelivery: () -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.Close, "close", tint = CyvitecOrange2)
            }
            Text(stringResource(R.string.order_summary), style = cyvitecTypography.h4)
        }
        // Reading .value here subscribes the header to price changes.
        PriceDetailCard(priceDetails.value)
        ThinOutlinePillButton(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.skip_adjust),
            onClick = updateDelivery,
        )
    }
}

/**
 * The plan's meal price, surcharges when there are any, shipping, and the total.
 */
@Composable
fun PriceDetailCard(priceDetails: PriceDetails) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            PriceRow(priceDetails.mealTitle, priceDetails.mealsPrice)
            // Surcharges given as an empty or whitespace-only string hide this row entirely; the
            // other three rows always show.
            if (priceDetails.surcharges.isNotBlank()) {
                PriceRow("Surcharges", priceDetails.surcharges)
            }
            PriceRow("Shipping", priceDetails.shipping)
            Divider()
            // Only the total is drawn in bold.
            PriceRow("Total", priceDetails.total, bold = true)
        }
    }
}

@Composable
private fun PriceRow(label: String, price: String, bold: Boolean = false) {
    // Bold copies body1 and changes only its font weight, so both styles keep the same size and
    // family.
    val style = if (bold) cyvitecTypography.body1.copy(fontWeight = FontWeight.Bold) else cyvitecTypography.body1
    // SpaceBetween puts the label at the left edge and the price at the right edge.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = style)
        Text(price, style = style)
    }
}
