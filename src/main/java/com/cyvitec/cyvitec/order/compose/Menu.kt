/*
 * Renders a term's menu as a lazy vertical list and picks the composable for each OrderItem by its
 * subtype. Menu walks termItem.items in order and hands each one to MenuItemUi, which wraps it in
 * a Surface and dispatches with a when on the item's class. The same OrderCallbacks delegate is
 * passed down to every row that reacts to taps. editFilters is used only by the filter header row.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvitec.cyvitec.core.compose.theme.mainListItemSpacing
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.TermItem
import com.cyvitec.cyvitec.order.util.type

/**
 * Draws one row per entry in termItem.items, in list order, between two fixed rows that always
 * stay at the top and bottom.
 */
@Composable
fun Menu(termItem: TermItem, delegate: OrderCallbacks, editFilters: () -> Unit = {}) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(mainListItemSpacing),
    ) {
        item {
            //Filter Drawer Ui, always at top
        }
        // Rows are keyed by position only, since no key is given. contentType lets the list reuse
        // a row's composition only for another item whose type() matches.
        items(
            termItem.items,
            contentType = { item -> item.type() }
        ) { item ->
            MenuItemUi(item, delegate, editFilters)
        }
        item {
            //Meals outside of filter, expandable, always at bottom
        }
    }
}


/**
 * Each row is wrapped in a Surface, so every kind of item is drawn with the Surface's default
 * background and content color.
 */
@Composable
fun MenuItemUi(item: OrderItem, delegate: OrderCallbacks, editFilters: () -> Unit = {}) {
    Surface {
        when (item) {
            is OrderItem.Single -> {
                SingleMealUi(item.meal, delegate)
            }
            is OrderItem.Swap -> {
                // selectedMeal is remembered with item.data as its key, so it takes selectedOption
                // again whenever this slot receives different data. A change to selectedOption in
                // new data resets the chosen card even while the item stays in composition.
                SwapMealUi(
                    cards = item.data.cards,
                    callbacks = delegate,
                    selectedMeal = remember(item.data) { mutableIntStateOf(item.data.selectedOption) },
                    mealSwapData = item.data.mealSwapData
                )
            }
            is OrderItem.FilterHeader -> {
                // This is the only place editFilters is used. If the caller leaves out the default
                // no-op, the header's edit action does nothing.
                FilterHeaderUi(item.resultsExist, editFilters)
            }
            is OrderItem.OtherMealHeader -> {
                MealsOutsideFilterHeaderUi()
            }
            is OrderItem.SalmonMessage -> {
                SalmonTunerMessage(item.copy)
            }
            is OrderItem.FavoriteItem -> {
                // Only bound method references from the delegate are passed here, not the whole
                // delegate. The 16dp horizontal padding applies to every favorite item.
                FavoriteItemUi(item = item,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp), //does this need to be conditional on which item it is?
                    mealTapped = delegate::mealTapped,
                    addFavorite = delegate::addFavorite,
                    removeMeal = delegate::removeMeal)
            }
            is OrderItem.FavoriteHeader -> {
                FavoriteMealHeader()
            }
            is OrderItem.ProteinChoiceItem -> {
                ProteinChoiceUi(item.data, delegate)
            }
            is OrderItem.BackgroundImageHeader -> {
                BackgroundImageHeaderUi(item)
            }
            is OrderItem.Spacer -> {
                // This 8dp gap comes on top of the mainListItemSpacing that the LazyColumn already
                // puts between rows.
                Spacer(modifier = Modifier.height(8.dp))
            }
            is OrderItem.TextImageStack -> {
                TextImageStackUi(item, delegate)
            }
            is OrderItem.MenuFeedback -> {
                FeedbackComponent(item.feedbackData)
            }

            is OrderItem.MealWithExtra -> {
                MealWithExtras(item, delegate)
            }
        }
    }
}
