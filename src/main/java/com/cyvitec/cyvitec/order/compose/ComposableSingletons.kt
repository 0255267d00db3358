/*
 * Stores ready-made composable lambdas, grouped into nested objects by the UI they render, so each
 * can be passed around and invoked as content. Each non-empty lambda draws one component in a
 * fixed state: filter headers in edit and non-edit mode, meal headers, or a meal-with-extras card
 * fed hand-built data and FakeCallbacks. The lambdas are vals inside objects, so each is created
 * once, when its object is first accessed, and that same instance is reused afterward.
 */
package com.cyvitec.cyvitec.order.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.order.DisplayTag
import com.cyvitec.cyvitec.order.helpers.FakeCallbacks
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.SideExtraMeal

internal object ComposableSingletons {
  internal object NonMealMenuComponentsKt {
    /**
     * The click handler is empty, so tapping the header does nothing; lambda_2 differs only in
     * passing isEditMode as false.
     */
    internal val lambda_1: @Composable () -> Unit = {
        FilterHeaderUi(isEditMode = true, onClick = {
          })
      }

    internal val lambda_2: @Composable () -> Unit = {
        FilterHeaderUi(isEditMode = false, onClick = {
          })
      }

    internal val lambda_3: @Composable () -> Unit = {
        FavoriteMealHeader()
      }

    internal val lambda_4: @Composable () -> Unit = {
        MealsOutsideFilterHeaderUi()
      }
  }

  internal object MenuKt {
    /**
     * Both MenuKt lambdas have empty bodies, so invoking them inside a lazy list item adds no
     * content.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
      }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
      }
  }

  internal object MealWithExtrasKt {
    /**
     * Passes null for both item and callbacks, so MealWithExtras gets no meal data and no
     * handlers.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MealWithExtras(item = null, callbacks = null)
      }

    /**
     * The state holders come straight from mutableIntStateOf and mutableStateOf rather than
     * through remember, so each run of this lambda builds fresh state: side quantity 0, meal
     * quantity 1, both unselected, and an empty price difference.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val addMacNCheese: SideExtraMeal = 
            SideExtraMeal(id = 1, name = "Add Mac n' cheese",
            formattedPrice = "+$6.99 per meal", summaryImageUrl = "https://summaryimageUrl",
            quantity = mutableIntStateOf(0), isSelected = mutableStateOf(false))
        val initialMealData: MealUiDisplayData = 
            MealUiDisplayData(id = 1, title = "Override Title",
            description = "Override Description", details = listOf(DisplayTag("vegan",
            "vegan")), priceDifference = "", mainImageUrl = null,
            summaryImageUrl = "https://summaryimageUrl", isDefault = false,
            isSelected = mutableStateOf(false), quantity = mutableIntStateOf(1))
        val mealExtrasData: MealExtrasData = 
            MealExtrasData(initialMealData, addMacNCheese, false)
        MealWithExtras(OrderItem.MealWithExtra(1234, mealExtrasData, 123),
            FakeCallbacks)
      }

    /**
     * Unlike lambda_2, the meal starts selected with quantity 0 and a "+$1.00" price difference,
     * while the side extra stays unselected at quantity 0.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val addMacNCheese: SideExtraMeal = 
            SideExtraMeal(id = 1, name = "Add Mac n' cheese",
            formattedPrice = "+$6.99 per meal", summaryImageUrl = "https://summaryimageUrl",
            quantity = mutableIntStateOf(0), isSelected = mutableStateOf(false))
        val initialMealData: MealUiDisplayData = 
            MealUiDisplayData(id = 1, title = "Override Title",
            description = "Override Description", details = listOf(DisplayTag("vegan",
            "vegan")), priceDifference = "+$1.00", mainImageUrl = null,
            summaryImageUrl = "https://summaryimageUrl", isDefault = false,
            isSelected = mutableStateOf(true), quantity = mutableIntStateOf(0))
        val mealExtrasData: MealExtrasData = 
            MealExtrasData(initialMealData, addMacNCheese, false)
        MealWithExtras(OrderItem.MealWithExtra(1234, mealExtrasData, 123),
            FakeCallbacks)
      }

    /**
     * Same meal state as lambda_3, but the side extra's name and price text are each the lambda_3
     * value repeated three times, comma-separated, giving MealWithExtras much longer strings to
     * lay out.
     */
    internal val lambda_4: @Composable () -> Unit = {
        val addMacNCheese: SideExtraMeal = 
            SideExtraMeal(id = 1,
            name = "Add Mac n' cheese, Add Mac n' cheese, Add Mac n' cheese",
            formattedPrice = "+$6.99 per meal, +$6.99 per meal, +$6.99 per meal",
            summaryImageUrl = "https://summaryimageUrl", quantity = mutableIntStateOf(0),
            isSelected = mutableStateOf(false))
        val initialMealData: MealUiDisplayData = 
            MealUiDisplayData(id = 1, title = "Override Title",
            description = "Override Description", details = listOf(DisplayTag("vegan",
            "vegan")), priceDifference = "+$1.00", mainImageUrl = null,
            summaryImageUrl = "https://summaryimageUrl", isDefault = false,
            isSelected = mutableStateOf(true), quantity = mutableIntStateOf(0))
        val mealExtrasData: MealExtrasData = 
            MealExtrasData(initialMealData, addMacNCheese, false)
        MealWithExtras(OrderItem.MealWithExtra(1234, mealExtrasData, 123),
            FakeCallbacks)
      }
  }
}
