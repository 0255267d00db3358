/*
 * Builds one composable that renders MealWithExtras for a fully filled sample
 * OrderItem.MealWithExtra. The sample pairs a meal display entry carrying a vegan tag with a side
 * extra priced per meal, and additionalMeal is false. Callbacks come from FakeCallbacks, and the
 * view model comes from hiltViewModel(). That call needs a composition with a ViewModelStoreOwner
 * that Hilt can resolve.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvitec.cyvitec.order.DisplayTag
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.SideExtraMeal

internal object ComposableSingletonsMealWithExtras1 {
    /**
     * The meal starts unselected with a count of 1, and the side starts unselected with a count of
     * 0. These states are created without remember, so each recomposition of this lambda builds
     * them again from these starting values.
     */
    val lambda1: @Composable () -> Unit = {
        MealWithExtras(
            mealWithExtra = OrderItem.MealWithExtra(
                id = 1234,
                mealExtrasData = MealExtrasData(
                    mealUiDisplayData = MealUiDisplayData(
                        id = 1,
                        overrideTitle = "Override Title",
                        overrideDescription = "Override Description",
                        displayTags = listOf(
                            DisplayTag("vegan", "vegan"),
                        ),
                        mealDetailsLink = "",
                        compositeImage = null,
                        summaryImageUrl = "https://summaryimageUrl",
                        isLimitedEdition = false,
                        isSelected = mutableStateOf(
                            value = false,
                        ),
                        mealCount = mutableIntStateOf(1),
                    ),
                    sideExtraMeal = SideExtraMeal(
                        id = 1,
                        title = "Add Mac n' cheese",
                        subtitle = "+$" + "6.99 per meal",
                        imageUrl = "https://summaryimageUrl",
                        count = mutableIntStateOf(0),
                        isSelected = mutableStateOf(
                            value = false,
                        ),
                    ),
                    additionalMeal = false,
                ),
                index = 123,
            ),
            callbacks = FakeCallbacks,
            viewModel = hiltViewModel(),
        )
    }
}
