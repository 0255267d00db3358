/*
 * Builds the display data for a meal-with-extra card from its component and the summaries of its
 * main and side meals. map assembles the main meal's display fields, then the side meal's price
 * text and image. It reads live selection counts and sold-out states from SelectionHelper and
 * SoldOutRepo, and uses the allergen filter to decide whether the extra is hidden. getCount
 * exposes the same selection state for any meal ID.
 */
package com.cyvitec.cyvitec.order.menu

import androidx.compose.runtime.MutableState
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.core.utils.toCurrencyString
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.order.tagToDisplayTags
import com.cyvitec.cyvitec.order.toImageFlair
import com.cyvitec.cyvitec.order.compose.MealExtrasData
import com.cyvitec.cyvitec.order.compose.MealUiDisplayData
import com.cyvitec.cyvitec.order.util.SideExtraMeal
import com.cyvitec.cyvitec.order.util.getTags
import com.cyvitec.cyvitec.order.util.toSurchargeText
import com.cyvitec.cyvitec.order.util.topBannerTag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MealExtraUseCase @Inject constructor (
    private val selectionHelper: SelectionHelper,
    private val soldOutRepo: SoldOutRepo,
){

    fun map(
        component: MenuComponents.MealWithExtraComponent,
        mainMealSummary: MealSummary,
        sideMealSummary: MealSummary,
        hideStepper: Boolean,
        allergensOutFilter: Set<Int>
    ): MealExtrasData{

        val mainMeal = MealUiDisplayData(
            mealId = mainMealSummary.id,
            title = mainMealSummary.title,
            subtitle =  mainMealSummary.subtitle,
            tags = mainMealSummary.getTags(emptyList()).tagToDisplayTags(),
            surcharge = mainMealSummary.toSurchargeText() ?: "",
            topBannerTag = mainMealSummary.topBannerTag()?.toImageFlair(),
            image = mainMealSummary.imageURL.parseImageURL(),
            hideStepper = hideStepper,
            isSoldOut = soldOutRepo.getSoldOutState(component.meal.mealID),
            count = selectionHelper.getSelectionCountState(component.meal.mealID)
        )

        // When both meals carry a surcharge, the extra shows only the difference. For example, a
        // 200-cent main and a 350-cent side give 3.5 − 2.0 = 1.5, and a cheaper side gives a
        // negative amount.
        val surchargeText =  if(mainMealSummary.hasSurcharge && sideMealSummary.hasSurcharge){
            val mainCents = mainMealSummary.surchargeCents / 100.0
            val sideCents = sideMealSummary.surchargeCents / 100.0
            (sideCents - mainCents).toCurrencyString()
        }
        else {
            // Otherwise the side's own surcharge text is used, or an empty string when it has
            // none.
            sideMealSummary.toSurchargeText() ?: ""
        }

        val extraMeal = SideExtraMeal(
            mealID = sideMealSummary.id,
            title = sideMealSummary.shortSubtitle,
            surcharge = surchargeText,
            image = component.mealOption.meal.image?.url?.parseImageURL() ?: sideMealSummary.imageURL.parseImageURL(),
            count = selectionHelper.getSelectionCountState(component.mealOption.meal.mealID),
            soldOut = soldOutRepo.getSoldOutState(component.mealOption.meal.mealID)
        )

        val allergenHide = shouldHideExtraMeal(mainMeal.mealId, extraMeal.mealID, allergensOutFilter)
        return MealExtrasData(
            mainMeal = mainMeal,
            mealExtra = extraMeal,
            hideMealExtra = allergenHide
        )
    }

    private fun shouldHideExtraMeal(mainMeal: Int, extraMealId: Int, allergensOutFilter: Set<Int>): Boolean{
        // The extra is hidden only when it is filtered out and the main meal is not. If both are
        // filtered out, the extra stays visible.
        val hide = !allergensOutFilter.contains(mainMeal) && allergensOutFilter.contains(extraMealId)
        return hide
    }

    /**
     * Returns the same mutable count state that map attaches to the meals.
     */
    fun getCount(mealId: Int): MutableState<Int>{
        return selectionHelper.getSelectionCountState(mealId)
    }
}
