package com.cyvitec.cyvitec.order.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
        OrderSummaryHeader(priceDetails, callbacks.updateDelivery, callbacks.onBackPressed)
        LazyColumn {
            // One slot is made per meal, selected or not. Unselected meals emit nothing, so only
            // selected meals show without filtering the input list.
            items(meals.count()) {
                val meal = meals[it]
                // Every meal passed in must have an entry in selectionCountMap. A missing id makes
                // !! throw a NullPointerException during composition.
                val mealCount = selectionCountMap[meal.id]!!
                // Only meals that are currently selected appear in the summary
                if (mealCount.intValue > 0) {
                    // The item gets the map's own MutableIntState, not its current value. A meal
                    // with no surcharge text gets an empty string.
                    val mealItem = OrderItem.FavoriteItem(
                        meal.title,
                        parseImageURL(meal.imageURL),
                        toSurchargeText(meal) ?: "",
                        meal.id,
                        increaseVisible = true,
                        mealCountState = mealCount
                    )
                    Surface {
                        FavoriteItemUi(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            item = mealItem,
                            itemTapped = callbacks.mealTapped,
                            addMeal = callbacks.addMeal,
                            decrementMeal = callbacks.decrementMeal
                        )
                    }
                }
            }
        }
    }
}
