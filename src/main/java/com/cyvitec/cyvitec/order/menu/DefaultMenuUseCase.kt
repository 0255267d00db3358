/*
 * Turns a term's meal list into the ordered menu components that are shown by default.
 * defaultTermItems sorts the meals by display order and looks up the term's swap rules through
 * TermStatusUsecase. It keeps only the usable swaps, then hands the meals, the flattened swap
 * targets and those swaps to toOrderItems. toOrderItems walks the sorted meals once and drops the
 * swap targets. It groups each swap lead with its targets into a carousel, a two-meal picker or a
 * meal-with-extra component, and emits every other meal as a plain Meal.
 */
package com.cyvitec.cyvitec.order.menu

import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.MealSwap
import com.cyvitec.cyvitec.models.isProteinChoice
import com.cyvitec.cyvitec.models.menucomponents.AnimatedMealCarouselChoice
import com.cyvitec.cyvitec.models.menucomponents.MealOption
import com.cyvitec.cyvitec.models.menucomponents.MealPickerItem
import com.cyvitec.cyvitec.models.menucomponents.MenuComponents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultMenuUseCase @Inject constructor(
    private val termStatusMap: TermStatusUsecase,
    private val featureFlagUseCase: FeatureFlagUseCase,
){
    suspend fun defaultTermItems(
        termID: Int,
        mealsToConvert: List<MealSummary>
    ): List<MenuComponents> {
        // Output order follows mainDisplayOrder, because toOrderItems emits components in the
        // order of this list.
        val menuSorted = mealsToConvert.sortedBy { it.mainDisplayOrder }
        // An unknown term yields an empty menu rather than a plain list of meals.
        val termInformation = termStatusMap.get(termID) ?: return listOf()
        val filteredSwaps = termInformation.menu.mealSwaps.filter {
            // A swap whose lead meal is not in the meal list is dropped.
            val summary = menuSorted.firstOrNull { s -> s.id == it.mealID }
                ?: return@filter false
            // Protein leads keep any number of swaps, and other leads keep at most one because the
            // picker components hold only two meals. A dropped swap leaves its lead and its
            // targets as separate plain meals.
            summary.isProteinChoice || it.swapIDs.size <= 1
        }

        // These meals are shown only inside their lead's component. For example, swap 5→[7] with
        // meals 5, 6 and 7 gives [7], so the result is a pair of 5 and 7 followed by a plain 6.
        val mealsWithSwaps = filteredSwaps.map { it.swapIDs }.flatten()
        return toOrderItems(
            menuSorted,
            mealsWithSwaps,
            filteredSwaps
        )
    }

    private suspend fun toOrderItems(
        mealSummaries: List<MealSummary>,
        swapIds: List<Int>,
        mealSwaps: List<MealSwap>
    ): List<MenuComponents> {
        val menuComponents = mealSummaries.mapNotNull { summary ->

            if(swapIds.contains(summary.id)){
                // A swap target is skipped even if it also leads a swap of its own.
                null
            }else{
                // Only the first swap with this lead is used.
                val mealSwap = mealSwaps.firstOrNull { it.mealID == summary.id}
                if(mealSwap != null){
                    // convert these meal summaries into a menu component and send them up
                    val componentSummaries = mealSwap.swapIDs.mapNotNull { id ->
                        mealSummaries.firstOrNull{ it.id == id }
                    }
                    // The lead always comes first, so it is index 0 below. Targets that are not on
                    // the menu are left out.
                    val allSummaries = listOf(summary) + componentSummaries

                    if (summary.isProteinChoice){
                        // A protein choice lists the lead and every target that is present,
                        // however many there are.
                        MenuComponents.AnimatedMealCarousel(
                            "",
                            "Choose Protein",
                            allSummaries.map { AnimatedMealCarouselChoice(it.id)}
                        )
                    } else if (allSummaries.size < 2) {
                        // No swap meal of this lead is on the menu, so the lead stands alone.
                        toMealComponent(summary)
                    } else {
                        // Only two meals are used, which matches the one-swap limit for
                        // non-protein leads.
                        val menuComp1 = allSummaries[0]
                        val menuComp2 = allSummaries[1]
                        // The flag is read once for each paired lead and picks between the two
                        // layouts.
                        val showAdvancePicker =
                            featureFlagUseCase.isFeatureEnabled("defaultToMealExtraComponent")
                        if (showAdvancePicker){
                            MenuComponents.MealWithExtraComponent(
                                _id = "",
                                meal = toMealComponent(menuComp1),
                                mealOption = MealOption(
                                    meal = toMealComponent(menuComp2),
                                    detailsMealID = menuComp2.id
                                )
                            )
                        }
                        else {
                            MenuComponents.TwoMealPicker(
                                "",
                                MealPickerItem(
                                    toMealComponent(menuComp1),
                                    menuComp1.shortSubtitle,
                                    null
                                ),
                                MealPickerItem(
                                    toMealComponent(menuComp2),
                                    menuComp2.shortSubtitle,
                                    null,
                                )
                            )
                        }
                    }
                }else{
                    toMealComponent(summary)
                }
            }
        }
        return menuComponents
    }

    private fun toMealComponent(mealSummary: MealSummary): MenuComponents.Meal {
        return MenuComponents.Meal(

            "",
            mealSummary.id,
        )
    }
}
