/*
 * Turns an AnimatedMealCarousel component into the data for a protein-choice card. Each carousel
 * choice is matched to its MealSummary by meal id. Values set on the choice win over the summary's
 * own fields. Each option also gets live selection-count and sold-out state from the injected
 * helpers. Favorite tags come from the term of the first choice that has a summary.
 */
package com.cyvitec.cyvitec.order.menu

import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.core.utils.parseImageURL
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents.AnimatedMealCarousel
import com.cyvitec.cyvitec.order.componentsToDisplayTags
import com.cyvitec.cyvitec.order.compose.ProteinChoiceData
import com.cyvitec.cyvitec.order.helpers.FavoriteUsecase
import com.cyvitec.cyvitec.order.tagToDisplayTags
import com.cyvitec.cyvitec.order.util.MenuAnalyticData
import com.cyvitec.cyvitec.order.util.ProteinChoiceOption
import com.cyvitec.cyvitec.order.util.ProteinSwapHeader
import com.cyvitec.cyvitec.order.util.getTags
import com.cyvitec.cyvitec.order.util.toSurchargeText
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimatedMealCarouselUseCase @Inject constructor(
    private val selectionHelper: SelectionHelper,
    private val favoriteUsecase: FavoriteUsecase,
    private val soldOutRepo: SoldOutRepo

) {

    suspend fun convertToUi(
        hideStepper: Boolean,
        component: AnimatedMealCarousel,
        mealSummaries: Map<Int, MealSummary>
    ): ProteinChoiceData {

        val mealChoices = component.meals

        val mealIds = mealChoices.map { it.mealID }
        // Choices with no matching summary are dropped here, so both the headers and the options
        // follow the order of component.meals, minus those gaps.
        val proteinMeals = mealChoices.mapNotNull { summary -> mealSummaries[summary.mealID] }
        // This throws NoSuchElementException when no choice has a summary in the map, so the
        // caller must provide at least one.
        val meal = proteinMeals.first()
        val termID = meal.termID
        val favoriteMeals = favoriteUsecase.getFavoriteMealsForTerm(termID)
        val favoriteMealIds = favoriteMeals.map { it.id }

        // Headers and options are built from the same proteinMeals list, so the header at index i
        // describes the option at index i.
        val headerData = proteinMeals.map {
            val choice = mealChoices.find { choice -> choice.mealID == it.id }
            val image = choice?.image?.url ?: it.imageURL.parseImageURL()
            val title = choice?.title ?: it.title
            val subtitle = choice?.subtitle ?: it.subtitle
            ProteinSwapHeader(image = image, title = title, subtitle = subtitle)
        }

        val proteinOptions = proteinMeals.map { summary ->
            val choice = mealChoices.find { choice -> choice.mealID == summary.id }
            // The name falls back from optionTitle, to a non-empty shortSubtitle, to subtitle. For
            // example, with a null optionTitle and shortSubtitle "", the subtitle is shown.
            val displayName = choice?.optionTitle ?: summary.shortSubtitle.takeIf { it.isNotEmpty() } ?: summary.subtitle
            val imgURL = choice?.image?.url ?: summary.imageURL.parseImageURL()
            // A meal with no surcharge gets an empty string instead of null.
            val surchargeText = summary.toSurchargeText() ?: ""
            // Tags set on the choice replace the computed tags entirely. Only the fallback path
            // uses favoriteMealIds.
            val displayTags = choice?.displayTags?.componentsToDisplayTags() ?: summary.getTags(
                favoriteMealIds
            ).tagToDisplayTags()

            ProteinChoiceOption(
                mealId = summary.id,
                subtitle = displayName,
                surcharge = surchargeText,
                tags = displayTags,
                image = imgURL,
                sortOrder = summary.mainDisplayOrder,
                hideStepper = hideStepper,
                count = selectionHelper.getSelectionCountState(summary.id),
                soldOut = soldOutRepo.getSoldOutState(summary.id)
            )
        }

        // The card starts expanded when an option is already selected. This is read once from the
        // current counts and wrapped in new state, so later count changes do not update it.
        val hasImageCreditItems = proteinOptions.any { it.count.value > 0 }

        // The analytics id is the first id in component.meals. That meal may lack a summary, so it
        // can differ from the meal whose termID is used.
        return ProteinChoiceData(
            headerData = headerData,
            options = proteinOptions,
            buttonTitle = component.buttonTitle,
            isExpanded = mutableStateOf(hasImageCreditItems),
            analyticData = MenuAnalyticData(mealIds.first().toString(), termID.toString())
        )
    }
}
