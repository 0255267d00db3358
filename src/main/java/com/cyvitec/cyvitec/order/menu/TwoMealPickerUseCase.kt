/*
 * Builds the UI data for a picker that offers two meals, from the picker component and one meal
 * summary per meal. convertToUi looks up each meal's selection count state once. It hands that
 * same state object to both the meal's swap button and its card. It then packs the two buttons,
 * the two cards and the first meal as the selected option into one result. The card mapping
 * matches the single meal card, except that sold-out status is looked up by the summary id instead
 * of the component's meal id.
 */
package com.cyvitec.cyvitec.order.menu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.TagDisplayMode
import com.cyvitec.cyvitec.models.menucomponents.MealPickerItem
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.order.componentsToDisplayTags
import com.cyvitec.cyvitec.order.tagToDisplayTags
import com.cyvitec.cyvitec.order.toImageFlair
import com.cyvitec.cyvitec.order.compose.MealSwapData
import com.cyvitec.cyvitec.order.compose.MealUiDisplayData
import com.cyvitec.cyvitec.order.compose.TwoMealButtonData
import com.cyvitec.cyvitec.order.compose.TwoMealPickerUiData
import com.cyvitec.cyvitec.order.util.getTags
import com.cyvitec.cyvitec.order.util.toSurchargeText
import com.cyvitec.cyvitec.order.util.topBannerTag
import com.cyvitec.cyvitec.order.util.MenuAnalyticData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TwoMealPickerUseCase @Inject constructor(
    private val selectionHelper: SelectionHelper,
    private val soldOutRepo: SoldOutRepo,
) {

    /**
     * summaryOne and summaryTwo are paired with the first and second meal by position, so they
     * must be passed in that order.
     */
    fun convertToUi(component: MenuComponents.TwoMealPicker, summaryOne: MealSummary, summaryTwo: MealSummary, hideStepper: Boolean) : TwoMealPickerUiData{

        val firstSelections = selectionHelper.getSelectionCountState(component.firstMeal.meal.mealID)
        val secondSelections = selectionHelper.getSelectionCountState(component.secondMeal.meal.mealID)
        // Filled from the two swap buttons below and returned as the result's swap data.
        val totalSelections = mutableListOf<MealSwapData>()

        // Both builders return non-null values, so each list here and below holds exactly two
        // entries, first meal then second.
        listOfNotNull(
            buildSwapButton(component.firstMeal, summaryOne, firstSelections),
            buildSwapButton(component.secondMeal, summaryTwo, secondSelections)
        ).let {
            totalSelections.addAll(it)
        }

        val mealInfo = listOfNotNull(
            getMealUiDisplayData(component.firstMeal.meal, summaryOne, firstSelections, hideStepper),
            getMealUiDisplayData(component.secondMeal.meal, summaryTwo,secondSelections, hideStepper),
        )

        // The first meal starts as the selected option, identified by the component's meal id
        // rather than the summary id.
        return TwoMealPickerUiData(
            cards = mealInfo,
            selectedOption = component.firstMeal.meal.mealID,
            mealSwapData = totalSelections
        )
    }

    /**
     * The button's mealId comes from the summary, but the analytics meal id comes from the
     * component's meal. The analytics term id is the summary's term id as text.
     */
    private fun buildSwapButton(item: MealPickerItem, mealSummary: MealSummary, selections: MutableIntState) = MealSwapData(
        mealId = mealSummary.id,
        count = selections,
        buttonData = TwoMealButtonData(
            title = item.buttonTitle,
            // Without a button icon, fall back to the image of the first "customize it" tag
            iconUrl = item.buttonIcon?.url ?:
                mealSummary.tags
                    .firstOrNull { it.displayMode() == TagDisplayMode.CUSTOMIZE_IT_ICON }?.imageURLString?.parseImageURL(),
            surchargeText = mealSummary.toSurchargeText(),
        ),
        analyticData = MenuAnalyticData(
            mealId = item.meal.mealID.toString(),
            termId = mealSummary.termID.toString()
        )
    )


    /**
     * Takes the selection state as the wider MutableState<Int>, which the MutableIntState from
     * convertToUi satisfies. Tags fall back to the summary's tags when the component sets none,
     * and a missing surcharge becomes an empty string.
     */
    private fun getMealUiDisplayData(component: MenuComponents.Meal,mealSummary: MealSummary, selections: MutableState<Int>, hideStepper: Boolean) = MealUiDisplayData(
        mealId = component.mealID,

        title = component.title ?: mealSummary.title,
        subtitle = component.subtitle ?: mealSummary.subtitle,
        tags = component.displayTags?.componentsToDisplayTags() ?: mealSummary.getTags(emptyList()).tagToDisplayTags(),
        surcharge = mealSummary.toSurchargeText() ?: "",
        topBannerTag = mealSummary.topBannerTag()?.toImageFlair(),

        image = component.image?.url ?: mealSummary.imageURL.parseImageURL(),
        hideStepper = hideStepper,
        isSoldOut = soldOutRepo.getSoldOutState(mealSummary.id),
        count = selections
    )
}
