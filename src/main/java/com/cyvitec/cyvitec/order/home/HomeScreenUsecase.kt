/*
 * Builds the ordered list of home screen rows from plan state, term statuses, the last processed
 * order and the sign-up config. loadHomeScreenData is the entry point. It always puts the
 * in-the-works rows first. Then it builds either the no-plan layout (banner plus menu preview) or
 * the full layout: a spacer and banner at the head, then term views split into "next up",
 * "upcoming" and not-yet-viewable future terms. The only mutable state is a flag, reset at the
 * start of each load, that limits the meal-plan upsell footer to the first term that qualifies.
 */
package com.cyvitec.cyvitec.order.home

import androidx.compose.runtime.mutableStateOf

import com.cyvitec.cyvitec.R
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.coroutines.pmap
import com.cyvitec.cyvitec.core.extension.actualDate
import com.cyvitec.cyvitec.core.extension.getTimeToOrderClose
import com.cyvitec.cyvitec.core.usecases.FeatureFlagUseCase
import com.cyvitec.cyvitec.core.usecases.SignUpUseCase
import com.cyvitec.cyvitec.core.utils.PlanHelper
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.core.utils.StringProvider
import com.cyvitec.cyvitec.core.utils.TermHelper
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.core.utils.addDays
import com.cyvitec.cyvitec.models.MealSummary
import com.cyvitec.cyvitec.models.SignUpData
import com.cyvitec.cyvitec.models.network.TermStatusesItem
import com.cyvitec.cyvitec.order.SignUpRedirectState
import com.cyvitec.cyvitec.order.home.ui.HomeUiData
import com.cyvitec.cyvitec.order.home.ui.SignUpBannerData
import com.cyvitec.cyvitec.order.home.ui.toHomeUiData
import com.cyvitec.cyvitec.repositories.HomeScreenRepo
import com.cyvitec.cyvitec.subscription.orderhistory.LastProcessedOrderRepo
import com.cyvitec.cyvitec.subscription.orderhistory.recipts.UserTermOrderSummary

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Injected use case that gathers plan, term, selection, preference and repository data into
 * HomeScreenData rows; it holds no cached results between loads apart from the upsell flag.
 */
class HomeScreenUsecase @Inject constructor(
    private val planHelper: PlanHelper,
    private val termStatusMap: TermStatusUsecase,
    private val termHelper: TermHelper,
    private val selectionHelper: SelectionHelper,
    private val cyvitecPreferences: CyvitecPreferences,
    private val currentUser: CurrentUser,
    private val stringProvider: StringProvider,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val lastUserOrderRepo: LastProcessedOrderRepo,
    private val homeScreenRepo: HomeScreenRepo,
    private val signUpUsecase: SignUpUseCase
) {

    /**
     * Set to true the first time calculateUpdateMealPlanText returns text, and cleared when
     * loadHomeScreenData begins, so no more than one term per load gets the upsell footer.
     */
    private var calculateUpdateMealPlanTextShowing = false

    /**
     * A paired oven always hides the banner; if the banner was never dismissed it shows; once
     * dismissed it shows again only while the plan is not active.
     */
    private suspend fun shouldShowOvenBanner(): Boolean {
        if (cyvitecPreferences.isOvenPaired()) return false

        if (!cyvitecPreferences.hasDismissOvenBanner) return true
        return !planHelper.active()
    }

    /**
     * Row order on the full path: Spacer, optional ConnectOvenBanner, in-the-works rows, "next up"
     * header, first term, "upcoming" header, remaining ready terms, then one future row per term
     * not yet ready for view.
     */
    suspend fun loadHomeScreenData(): List<HomeScreenData> {
        calculateUpdateMealPlanTextShowing = false
        val planStaysActive = planHelper.active()
        val data = mutableListOf<HomeScreenData>()
        // True only when the plan is neither active nor paused; a paused, non-active plan skips
        // the no-plan layout and its ready terms render as Inactive views.
        val planIsInactive = (!planStaysActive && !planHelper.isPaused())

        val showConnectOvenBanner = shouldShowOvenBanner() &&
                featureFlagUseCase.isFeatureEnabled("connectOvenBannerHomeTab")
        data.addAll(getInTheWorks())
        val terms = termStatusMap.getAllTermstatus()
        val readyForViewTerms = terms.filter { it.readyForView }
        if (planIsInactive) {
            data.addAll(getNoPlanHomeScreen(showConnectOvenBanner))
            return data
        }

        // Inserted at index 0, ahead of the in-the-works rows already in the list.
        if (showConnectOvenBanner)
            data.add(0, HomeScreenData.ConnectOvenBanner)

        // Also inserted at index 0 after the banner, so the Spacer ends up as the very first row.
        data.add(0, HomeScreenData.Spacer)
        // Each ready term becomes a view state, and sorting by termId sets the order, so the
        // lowest id becomes the "next up" entry.
        val activeTerms = readyForViewTerms.pmap {
            toHomeViewState(
                it,
                planStaysActive
            )
        }.sortedBy { it.termId }
        // With no term to show, only the in-the-works rows and banners built above remain.
        if (activeTerms.isEmpty()) return data
        data.addAll(
            listOf(
                HomeScreenData.Header(stringProvider.getString(R.string.next_up)),
                activeTerms.first(),
                HomeScreenData.Header(stringProvider.getString(R.string.upcoming))
            )
        )
        data.addAll(activeTerms.drop(1))
        // Terms not yet ready for view get placeholder rows after all the ready terms, in the
        // order the status list returns them.
        val specialMessages = terms.filter { !it.readyForView }

        for (term in specialMessages) {
            val date = homeScreenDate(term)
            if (isNoMealSpecialEvent(term)) {
                data.add(
                    HomeScreenData.TermView.NoMenu(
                        term.specialEvent,
                        date,
                        term.termID,
                        "",
                        emptyList()
                    )
                )
                continue
            }


            // The skipped check comes before plan state, so a skipped future term reads as skipped
            // even when the plan is active.
            val termState = when {
                termHelper.isSkipped(term.termID) -> HomeScreenData.TermView.FutureSkipped(
                    "Menu coming soon",
                    date,
                    term.termID,
                )

                // For example, maxSelections 4 gives the label "4 meal delivery".
                planStaysActive -> HomeScreenData.TermView.FutureMenu(
                    "Menu coming soon",
                    date,
                    term.termID,
                    deliveryCountString = "${term.maxSelections} meal delivery"
                )

                else -> HomeScreenData.TermView.FutureInactive(
                    "Delivery canceled",
                    date,
                    term.termID
                )
            }
            data.add(termState)
        }
        return data
    }

    /**
     * Returns the "in the works" header and past-order row for the last processed order, or
     * nothing when there is no order.
     */
    private suspend fun getInTheWorks(): List<HomeScreenData> {
        val lastOrder = lastUserOrderRepo.getLastProcessedOrder()
        if (lastOrder == null) return emptyList()

        val summary = lastOrder.userTermOrderSummary
        val deliveryDate = summary.deliveryDate
        // Only shown while the delivery date is known and at most two days past
        if (deliveryDate == null || deliveryDate.addDays(2).before(Date())) {
            return emptyList()
        }

        // With no tracking URL the row gets an empty link.
        val link = summary.trackingURLs.firstOrNull() ?: ""
        return listOf(
            HomeScreenData.Header(stringProvider.getString(R.string.in_the_works)),
            HomeScreenData.PastOrder(displayDateShort(summary), link)
        )

    }

    /**
     * Shows either the oven banner, with a spacer placed before it, or the sign-up banner, never
     * both. It then adds a menu preview of the next term with meals, limited to its first four
     * non-swap meals in display order.
     */
    private suspend fun getNoPlanHomeScreen(showConnectOvenBanner: Boolean): List<HomeScreenData> {
        val list = mutableListOf<HomeScreenData>()
        if (showConnectOvenBanner) {
            list.add(0, HomeScreenData.Spacer)
            list.add(HomeScreenData.ConnectOvenBanner)
        } else {
            createSignUpBanner(list)
        }
        val nextTerm = termHelper.nextTermWithMeals()

        if (nextTerm != null) {
            val meals = getNonSwapMealsForTerm(nextTerm.termID)
            val menu = meals
                .take(4)
                .map { it.toHomeUiData() }
            list += HomeScreenData.Header(stringProvider.getString(R.string.our_current_menu))
            val date = homeScreenDate(nextTerm)

            list += HomeScreenData.NoPlanUi(date, nextTerm, menu)
        }

        return list
    }

    /**
     * Appends to the list it is given and returns that same list; the caller uses only the
     * mutation. A null config adds no banner, but the redirect flow is still requested.
     */
    private suspend fun createSignUpBanner(homeScreenData: MutableList<HomeScreenData>): List<HomeScreenData> {
        val data = homeScreenRepo.getHomeScreenConfig()
        val isPausedOrCancelled = !planHelper.active() || planHelper.isPaused()
        val redirectionFlow = signUpUsecase.redirectSignUpFlow()
        data?.let {
            val buttonText = determineButtonText(data, isPausedOrCancelled)
            val bannerData = createSignUpBannerData(data, buttonText, redirectionFlow)
            homeScreenData.add(HomeScreenData.SignUpPromptBanner(bannerData))
        }
        return homeScreenData
    }

    /**
     * Paused or cancelled users see the generic sign-up string; everyone else gets the button text
     * from the remote config.
     */
    private fun determineButtonText(data: SignUpData, isPausedOrCancelled: Boolean): String {
        return if (isPausedOrCancelled) stringProvider.getString(R.string.sign_up) else data.buttonText
    }

    private fun createSignUpBannerData(
        data: SignUpData,
        buttonText: String,
        redirectionFlow: SignUpRedirectState
    ): SignUpBannerData {
        return SignUpBannerData(
            data.title,
            data.imageUrl,
            data.buttonColorLight,
            data.buttonColorDark,
            data.backgroundLight,
            data.backgroundDark,
            data.titleColorLight,
            data.titleColorDark,
            buttonText,
            redirectionFlow
        )
    }

    // Meals of the term that are not swap meals, in menu display order
    private suspend fun getNonSwapMealsForTerm(termId: Int): List<MealSummary> =
        termStatusMap.mealsForTerm(termId).filterNot { meal ->
            val mealSlots = termHelper.swapMealsForTerm(termId)
            (mealSlots.contains(meal.id))
        }.sortedBy { it.mainDisplayOrder }

    /**
     * Keeps only meals the user has selected at least one of for the term, ordered alphabetically
     * by title.
     */
    private fun getMealList(mealsForTerm: List<MealSummary>, termId: Int): List<HomeUiData> =
        mealsForTerm
            .filter {
                selectionHelper.getSelectionQuantityForMeal(
                    termId,
                    it.id
                ) > 0
            }
            .sortedBy { it.title }
            .map { it.toHomeUiData() }


    /**
     * Branches are checked in order: an inactive plan wins over a special event, which wins over a
     * skip; everything else is an active order. With no selected meals, the row shows the term's
     * non-swap menu instead.
     */
    private suspend fun toHomeViewState(
        item: TermStatusesItem,
        planIsActive: Boolean,
        presentTerm: Boolean = false
    ): HomeScreenData.TermView {
        val termId = item.termID
        val mealList = getMealList(termStatusMap.mealsForTerm(termId), termId)
            .ifEmpty { getNonSwapMealsForTerm(termId).map { it.toHomeUiData() } }
        val date = homeScreenDate(item)

        return when {
            !planIsActive -> HomeScreenData.TermView.Inactive(
                "Delivery canceled",
                date,
                item.termID,
                daysToEdit = "${item.getTimeToOrderClose()} left to resume meal plan",
                orderItems = mealList
            )

            isNoMealSpecialEvent(item) -> {
                HomeScreenData.TermView.NoMenu(
                    item.specialEvent,
                    date,
                    item.termID,
                    "",
                    mealList
                )
            }

            termHelper.isSkipped(item.termID) -> HomeScreenData.TermView.Skipped(
                "${item.getTimeToOrderClose()} left to resume order",
                date,
                item.termID,
                mealList
            )

            else -> {

                // The term's own limit is used here, not the plan's; calculateUpdateMealPlanText
                // compares the two.
                val maxSelect = termHelper.maxSelections(termId)
                val userSelect = selectionHelper.totalSelectionQuantity(item.termID)
                // For example, 3 chosen of 6 allowed gives "3/6 Selected". allSelectionsMade is true only when
                // the two counts are equal.
                val maxSelectTxt = "$userSelect/$maxSelect Selected"

                // Non-null only for the first term in this load whose limit exceeds the plan
                // limit. The footer then wraps the text in Compose state together with two flags,
                // initially false and true.
                val updateText = calculateUpdateMealPlanText(termId)
                // presentTerm defaults to false and the call in this file does not pass it, so
                // daysToEdit is empty for rows built there.
                HomeScreenData.TermView.ActiveOrder(
                    maxSelectTxt,
                    date,
                    item.termID,
                    updateText?.let {
                        FooterData(
                            mutableStateOf(it),
                            mutableStateOf(false),
                            mutableStateOf(true)
                        )
                    },
                    daysToEdit = if (presentTerm) "${item.getTimeToOrderClose()} left to edit this order" else "",
                    orderItems = mealList,
                    allSelectionsMade = maxSelect == userSelect
                )

            }
        }
    }

    /**
     * True only for a ready-for-view term whose sub-term has a non-empty special event and which
     * has no meals. A missing sub-term counts as no special event.
     */
    private suspend fun isNoMealSpecialEvent(term: TermStatusesItem) =
        if (term.readyForView) {
            val termId = term.termID
            val subTerm = termHelper.subTermForTerm(termId)
            val hasSpecialMessage = !subTerm?.specialEvent.isNullOrEmpty()
            if (!hasSpecialMessage) {
                false
            } else {
                val isEmptyMealItems = termHelper.mealsForTerm(termId).isEmpty()
                isEmptyMealItems
            }
        } else
            false

    /**
     * For example, a plan limit of 4 and a term limit of 6 returns "Want 6 meals every week?",
     * logs the uptier analytic event and sets the flag; later calls in the same load return null.
     */
    private suspend fun calculateUpdateMealPlanText(termId: Int): String? {
        val maxSelectPlan = planHelper.maxPlanSelections()
        val maxSelectTerm = termHelper.maxSelections(termId)

        return if (maxSelectTerm > maxSelectPlan && !calculateUpdateMealPlanTextShowing) {
            logFs(AnalyticEvent.PermanentUptierHomeScreenAppears(termId.toString()))
            calculateUpdateMealPlanTextShowing = true
            "Want $maxSelectTerm meals every week?"
        } else null
    }

    /**
     * Formats the term's delivery day as US "MMM d", for example "Mar 5". In QA mode the term id
     * is prefixed, as in "123 - Mar 5". With no current user the plain date is used.
     */
    private suspend fun homeScreenDate(item: TermStatusesItem): String {
        val defaultDate = SimpleDateFormat("MMM d", Locale.US).format(item.deliveryDayForTerm())
        val date = currentUser.get()?.let {
            if (it.isQAModeEnabled) "${item.termID} - $defaultDate"
            else defaultDate
        } ?: defaultDate
        return date
    }

    /**
     * Formats the order's actual delivery date and returns an empty string when there is no
     * delivery date. Up to two days after delivery it reads "Arrives Mar 5"; once that window has
     * passed it reads "Arrived Mar 5".
     */
    private fun displayDateShort(userTermOrderSummary: UserTermOrderSummary): String {
        val dateFormatter = SimpleDateFormat("MMM d", Locale.US)
        return when (val delivery = userTermOrderSummary.deliveryDate?.let {
            it.actualDate()
        }) {
            null -> ""
            else -> {
                val arriveText =
                    if (System.currentTimeMillis() > delivery.addDays(2).time) "Arrived "
                    else "Arrives "

                arriveText + dateFormatter.format(delivery)
            }
        }
    }

}
