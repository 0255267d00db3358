/*
 * Builds the ordered list of UI items shown for one menu term from menu components, meal
 * summaries, filter state, favorites and a feedback card. toTermItem is the entry point: it loads
 * the components for the term's sub-term and adds default components for meals that none of them
 * cover. It then maps every component to an OrderItem through the two private toUi overloads,
 * splitting the result into in-filter and out-of-filter sections when a partial filter is active.
 * Favorite items are put first, and a default feedback item is added last unless a feedback
 * component already exists.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.coroutines.pmap
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import com.cyvitec.cyvitec.order.MenuComponentRepo
import com.cyvitec.cyvitec.order.filter.FilterUtil
import com.cyvitec.cyvitec.order.helpers.FavoriteUsecase
import com.cyvitec.cyvitec.order.util.FeedbackDataModel
import com.cyvitec.cyvitec.order.util.OrderItem
import com.cyvitec.cyvitec.order.util.ResponseOption
import com.cyvitec.cyvitec.order.util.TermItem

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own: every field is an injected collaborator, so one shared
 * instance serves all terms.
 */
@Singleton
class MenuUsecase @Inject constructor(
    private val oldWorldMenuUsecase: DefaultMenuUseCase,
    private val termStatusMap: TermStatusUsecase,
    private val termHelper: TermHelper,
    private val menuComponentRepo: MenuComponentRepo,
    private val filterUtil: FilterUtil,
    private val favoriteUsecase: FavoriteUsecase,
    private val singleMealCardUsecase: SingleMealCardUsecase,
    private val twoMealPickerUseCase: TwoMealPickerUseCase,
    private val animatedMealCarouselUseCase: AnimatedMealCarouselUseCase,
    private val mealExtraUseCase: MealExtraUseCase,
    private val cyvitecPreferences: CyvitecPreferences,
    private val selectionHelper: SelectionHelper,
    private val planHelper: PlanHelper
) {

    /**
     * Returns true when at least one meal that the filter marks as an excluded allergen has a
     * selection quantity above zero in this term. If there are no such meals, the result is false.
     */
    suspend fun checkIfAllergensOutFilterExistInOrderSummary(termID: Int): Boolean {
        val allergenMeals = filterUtil.getAllergenMealsIdsOutFilter(termID)
        return allergenMeals.any { selectionHelper.getSelectionQuantityForMeal(termID, it) > 0 }
    }

    suspend fun toTermItem(termID: Int): TermItem {
        val subTermId = termHelper.subTermIdForTerm(termID)
        val meals = termStatusMap.mealsForTerm(termID)
        val mealIds = meals.map { it.id }
        val componentsList =
            menuComponentRepo.getMenuComponents(subTermId, cyvitecPreferences.userId())
                .toMutableList()
        val componentsWithMealsInTerm = componentsList.filter { component ->
            mealsInComponent(component).all { it in mealIds }
        }

        // Meal ids referenced by the fetched components. They are used below to find term meals
        // that no component shows.
        val mealsInComps = mealsInComponents(componentsList)

        // Show any meals that aren't in components returned from our API
        val mealsNotInComponents = meals.filterNot { it.id in mealsInComps }
        if (mealsNotInComponents.isNotEmpty()) {
            // Default components are appended after the fetched ones, so they render last and go
            // through the same filtering and mapping.
            val defaultComponents = oldWorldMenuUsecase.defaultTermItems(termID, mealsNotInComponents)
            componentsList.addAll(defaultComponents)
        }

        // in filter or out filter
        val mealsInFilter = filterUtil.getMealsIdsInFilter(termID)
        // The check compares sizes only. For example, 12 meals with 12 ids in the filter counts as
        // all checked. Together with the empty case below, both produce one list without sections.
        val isAllMealsCheckedInFilter = mealsInFilter.size == meals.size

        val allergenMealsIdsOutFilter = filterUtil.getAllergenMealsIdsOutFilter(termID)

        val isPlanActive = planHelper.active()
        // The quantity stepper is hidden whenever no plan is active.
        val hideStepper = !isPlanActive

        val menuItems = if (isAllMealsCheckedInFilter || mealsInFilter.isEmpty()) {
            toUi(componentsList, meals, termID, hideStepper,allergenMealsIdsOutFilter)
        } else {
            // handle component with its own filter
            val inFilter = mutableListOf<OrderItem>()
            val outFilter = mutableListOf<OrderItem>()
            // Each component is split on its own into in-filter and out-of-filter parts. The parts
            // are collected across components, so each section keeps the order of the components.
            val componentFilterUsecase = ComponentFilterUsecase(mealsInFilter)
            componentsList.forEach {
                val componentFilterResult = componentFilterUsecase.filterMenuComponents(it)
                inFilter.addAll(
                    toUi(
                        componentFilterResult.inFilter,
                        meals,
                        termID,
                        hideStepper,
                        allergenMealsIdsOutFilter
                    )
                )
                outFilter.addAll(
                    toUi(
                        componentFilterResult.outOfFilter,
                        meals,
                        termID,
                        hideStepper,
                        allergenMealsIdsOutFilter
                    )
                )
            }

            val newList = mutableListOf<OrderItem>()

            // Both headers are always added in this branch, even if a section ends up empty.
            newList.add(OrderItem.FilterHeader())
            newList.addAll(inFilter)

            newList.add(OrderItem.OtherMealHeader())
            newList.addAll(outFilter)
            newList
        }

        val favoriteMeals = favoriteUsecase.getFavoriteMealsForTerm(termID)
        if (favoriteMeals.isNotEmpty()) {
            val favoriteItems = favoriteUsecase.createFavoriteMealData(termID)
            // Favorites are inserted at index 0, ahead of any filter header. This relies on both
            // branches above producing a MutableList.
            menuItems.addAll(0, favoriteItems)
        }

        // The check runs on componentsList, which includes the default components. A feedback
        // component from either source stops the default feedback item from being appended.
        val hasFeedbackComponent = componentsList.filterIsInstance<MenuComponents.MenuFeedbackComponent>().isNotEmpty()
        if (!hasFeedbackComponent) {
            menuItems.add(buildDefaultFeedbackComponent(termID))
        }

        return TermItem(termID, menuItems)
    }

    /**
     * Maps each component with the single-component overload and drops the ones that yield null.
     * It returns a mutable list so that toTermItem can add headers, favorites and feedback
     * afterwards.
     */
    private suspend fun toUi(components: List<MenuComponents>, meals: List<MealSummary>, termID: Int, hideStepper: Boolean,allergenMealsIds:Set<Int>): MutableList<OrderItem> {
        return components.pmap { toUi(it, meals, termID, hideStepper,allergenMealsIds) }.filterNotNull().toMutableList()
    }

    /**
     * Returns null for Unknown and for meal-based components whose meal ids are missing from the
     * term's meals, so those components are left out of the menu.
     */
    private suspend fun toUi(component: MenuComponents, meals: List<MealSummary>, termID: Int, hideStepper: Boolean,allergenMealsIds:Set<Int>): OrderItem? {
        return when (component) {
            is MenuComponents.BackgroundImageHeader -> {
                OrderItem.BackgroundImageHeader(
                    component.title,
                    component.subtitle,
                    component.titleColor,
                    component.subtitleColor,
                    component.image,
                    component.textShadow
                )
            }

            is MenuComponents.Meal -> {
                // A Meal component whose meal is not in this term is skipped.
                val mealSummary = meals.firstOrNull { it.id == component.mealID } ?: return null
                val single = singleMealCardUsecase.map(component, mealSummary, hideStepper)
                OrderItem.Single(single)
            }

            is MenuComponents.TwoMealPicker -> {
                // Both meals must be present in the term. If either one is missing, the whole
                // picker is dropped.
                val firstMeal = meals.firstOrNull { it.id == component.firstMeal.meal.mealID } ?: return null
                val secondMeal = meals.firstOrNull { it.id == component.secondMeal.meal.mealID } ?: return null

                val swap = twoMealPickerUseCase.convertToUi(component, firstMeal, secondMeal, hideStepper)
                OrderItem.Swap(swap)
            }

            is MenuComponents.AnimatedMealCarousel -> {
                // Unlike the picker, the carousel keeps only the meals it can resolve. For
                // example, a carousel of 3 meals with one missing from the term gets a map of 2
                // entries, keyed by mealID.
                val idToMealsMap = component.meals
                    .mapNotNull {
                        meals.firstOrNull { mealSummary -> mealSummary.id == it.mealID }?.let { meal -> it.mealID to meal }
                    }
                    .toMap()

                val swap = animatedMealCarouselUseCase.convertToUi(hideStepper, component, idToMealsMap)
                OrderItem.ProteinChoiceItem(swap)
            }

            is MenuComponents.TextBanner -> {
                OrderItem.SalmonMessage(component.title)
            }

            is MenuComponents.TextImageStackComponent -> {
                val image = component.image?.url
                val title = component.title
                val subtitle = component.subtitle
                // Children are mapped through the same toUi, so nested components whose meals are
                // missing, and Unknown children, are dropped in the same way.
                val children = childComponentsToUi(meals, component.children, termID, hideStepper,allergenMealsIds)
                OrderItem.TextImageStack(image, title, subtitle, children)
            }

            is MenuComponents.MealWithExtraComponent -> {
                // Both the main meal and the extra option's meal must be present in the term.
                // Otherwise the component yields null.
                val mainMealSummary = meals.firstOrNull { it.id == component.meal.mealID } ?: return null
                val extraMealSummary = meals.firstOrNull { it.id == component.mealOption.meal.mealID } ?: return null
                val data = mealExtraUseCase.map(component, mainMealSummary, extraMealSummary, hideStepper,allergenMealsIds)
                // The option's detailsMealID is passed alongside the mapped data.
                OrderItem.MealWithExtra(termID, data, component.mealOption.detailsMealID)
            }
            is MenuComponents.MenuFeedbackComponent -> {
                // The server-provided fields are copied over, and the term id is added so the
                // feedback item is tied to this term.
                OrderItem.MenuFeedback(
                    FeedbackDataModel(
                        airtableTableID = component.airtableTableID,
                        buttonTitle = component.buttonTitle,
                        responseOptions = component.responseOptions,
                        showTextField = component.showTextField,
                        subtitle = component.subtitle,
                        title = component.title,
                        termId = termID
                    )
                )
            }
            // Unknown components produce no item.
            MenuComponents.Unknown ->  null
        }
    }

    /**
     * Maps the children one by one in list order, unlike the top-level pmap, and skips children
     * whose mapping returns null.
     */
    private suspend fun childComponentsToUi(meals: List<MealSummary>, childrenList: List<MenuComponents>, termID: Int, hideStepper: Boolean,allergenMealsIds:Set<Int>): List<OrderItem> {
        val list = mutableListOf<OrderItem>()
        childrenList.forEach { childComponent ->
            toUi(childComponent, meals, termID, hideStepper,allergenMealsIds)?.let { list.add(it) }
        }
        return list
    }

    companion object {
        /**
         * Builds the fallback feedback item that toTermItem appends when no component supplies
         * one. It has five response options scored 1 to 5 and shows a text field.
         */
        fun buildDefaultFeedbackComponent(termID: Int): OrderItem.MenuFeedback {
            val options = listOf(
                ResponseOption("😠", 1),
                ResponseOption("😕", 2),
                ResponseOption("😐", 3),
                ResponseOption("😋", 4),
                ResponseOption("😍", 5)
            )
            val model = FeedbackDataModel(
                airtableTableID = "menu_feedback",
                buttonTitle = "Submit",
                responseOptions = options,
                showTextField = true,
                subtitle = "I feel satisfied with the menu this week?",
                title = "How much do you agree with this statement?",
                termId = termID
            )
            return OrderItem.MenuFeedback(model)
        }
    }
}
