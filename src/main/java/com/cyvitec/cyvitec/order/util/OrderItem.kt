/*
 * Defines the closed set of entry kinds an order list can hold, and each variant carries only the
 * data its row needs. Because the hierarchy is sealed, a when over OrderItem can cover every case
 * without an else branch. FavoriteHeader and Spacer carry no data and are singletons.
 * TextImageStack nests further items, so the entries can form a tree.
 */
package com.cyvitec.cyvitec.order.util

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentImage
import com.cyvitec.cyvitec.models.menucomponents.MenuComponentTextShadow
import com.cyvitec.cyvitec.order.compose.MealExtrasData
import com.cyvitec.cyvitec.order.compose.MealUiDisplayData
import com.cyvitec.cyvitec.order.compose.ProteinChoiceData
import com.cyvitec.cyvitec.order.compose.TwoMealPickerUiData

sealed class OrderItem {

    data class Single(
        val meal: MealUiDisplayData
    ) : OrderItem()

    data class Swap(
        val data: TwoMealPickerUiData
    ) : OrderItem()


    data object FavoriteHeader : OrderItem()

    data class MealWithExtra(val termId: Int, val meals: MealExtrasData, val sideMealID: Int) : OrderItem()


    /**
     * count is Compose MutableState, so changing its value updates readers without building a new
     * item.
     */
    data class FavoriteItem(
        val title: String,
        val image: String,
        val surcharge: String,
        val mealId: Int,
        val hasSubscription: Boolean,
        val count: MutableState<Int>
    ) : OrderItem()


    data class BackgroundImageHeader(
        val title: String,
        val subtitle: String,
        val titleColor: String?,
        val subtitleColor: String?,
        val image: MenuComponentImage,
        val textShadow: MenuComponentTextShadow?,
    ) : OrderItem()


    data class OtherMealHeader(
        val showTopSpace: Boolean = true
    ) : OrderItem()

    data object Spacer : OrderItem()

    data class ProteinChoiceItem(val data: ProteinChoiceData): OrderItem()

    data class FilterHeader(val resultsExist: Boolean = true): OrderItem()

    data class MenuFeedback(val feedbackData: FeedbackDataModel): OrderItem()

    data class SalmonMessage(val copy: String): OrderItem()

    /**
     * children may hold any variant, including another TextImageStack, so code that walks items
     * must recurse here.
     */
    data class TextImageStack(val image: String?, val title: String, val subtitle: String?, val children: List<OrderItem>): OrderItem()

}
