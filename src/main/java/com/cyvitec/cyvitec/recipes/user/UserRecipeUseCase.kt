/*
 * Manages a user's custom recipes, barcode links and oven cooking constraints, and edits the step
 * lists of a recipe being built. Network calls return ApiResult, and each method turns it into a
 * Boolean, a nullable value or an empty list. Successful writes also update other caches or log
 * analytics. As a singleton, the class keeps oven constraints and barcode links in memory across
 * callers. The step-editing methods are pure list transforms, and each keeps a single Summary
 * entry appended last, holding the total cook time.
 */
package com.cyvitec.cyvitec.recipes.user

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CDNApiService
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.LogEvent
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.BarcodeAssigment
import com.cyvitec.cyvitec.models.CookingConstraints
import com.cyvitec.cyvitec.models.IntentRoutinePost
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.models.OvenMake
import com.cyvitec.cyvitec.models.network.ActionBanner
import com.cyvitec.cyvitec.models.network.AssignBarcodeRequest
import com.cyvitec.cyvitec.models.network.BarcodeRequest
import com.cyvitec.cyvitec.models.network.EnabledFeature
import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.RecipeStep

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Wraps calls to get user recipes from Cyvitec API
 */
@Singleton
class UserRecipeUseCase @Inject constructor(
    private val cyvitecApiV1Service: CyvitecApiV1Service,
    private val cyvitecApiService: CyvitecApiService,
    private val cyvitecPreferences: CyvitecPreferences,
    private val cdnApiService: CDNApiService,
    private val mappConfigUseCase: MappConfigUseCase,
    private val intentRoutineUseCase: IntentRoutineUseCase,
) {

    /**
     * Filled only by a successful fetch, so null means either not fetched yet or failed, and a
     * later call tries the network again.
     */
    private var cookConstraints: CookingConstraints? = null
    /**
     * Stays null until getUserBarcodes succeeds; the two cache-edit methods below leave a null
     * cache as null.
     */
    private var userBarcodes: List<BarcodeAssigment>? = null

    suspend fun getOvenConstraints(): CookingConstraints? {
        cookConstraints?.let { return it }
        return fetchOvenConstraints()?.also { cookConstraints = it }
    }

    private suspend fun fetchOvenConstraints(): CookingConstraints? {
        // Only ApiFailure logs the server error body; network, HTTP and unknown failures fall into
        // the else branch, and every failure yields null.
        return when (val response = cdnApiService.getOvenConstraints()) {
            is ApiResult.Success -> response.value
            is ApiResult.Failure.ApiFailure -> {
                Timber.e("Api Failed to fetch tutorial response" + response.error)
                null
            }
            else -> {
                Timber.e("Failed else error")
                null
            }
        }
    }

    suspend fun removeCustomBarcodeLink(barcode: String): Boolean {
        // Any Failure subtype maps to false; the local barcode cache is not touched here, so
        // callers keep it in sync with removeCachedBarcodeAssignment.
        return when (cyvitecApiService.removeCustomBarcodeLink(cyvitecPreferences.userId(), BarcodeRequest(barcode))) {
            is ApiResult.Success -> true
            is ApiResult.Failure -> false
        }
    }

    suspend fun assignBarcodeToRecipe(barcode: String, cookableBarcode: String): Boolean {
        // The analytics event is tracked only after the server accepts the link.
        return when (cyvitecApiService.setCustomBarcodeLink(cyvitecPreferences.userId(), AssignBarcodeRequest(cookableBarcode, barcode))) {
            is ApiResult.Success -> {
                CyvitecLoggerImpl.track(LogEvent.ASSIGNED_BARCODE_FROM_RECIPE, this)
                true
            }
            is ApiResult.Failure -> false
        }
    }

    suspend fun getUserBarcodes(): List<BarcodeAssigment> {
        userBarcodes?.let { return it }
        // A failed fetch yields an empty list that is not cached, so later calls retry.
        return fetchUserBarcodes()
    }

    private suspend fun fetchUserBarcodes(): List<BarcodeAssigment> {
        return when (val response = cyvitecApiService.getCustomBarcodes(cyvitecPreferences.userId())) {
            is ApiResult.Success -> response.value.also { userBarcodes = it }
            is ApiResult.Failure -> emptyList()
        }
    }

    fun removeCachedBarcodeAssignment(barcode: String) {
        // Drops every entry with that barcode, including duplicates; when nothing is cached yet
        // this stays a no-op.
        userBarcodes = userBarcodes?.filter { it.barcode != barcode }
    }

    fun cacheUserBarcodeAssignment(barcodeAssigment: BarcodeAssigment) {
        // Appends without checking for an existing entry with the same barcode; when nothing is
        // cached, the next getUserBarcodes fetches the full list instead.
        userBarcodes = userBarcodes?.plus(barcodeAssigment)
    }

    suspend fun getBasketValaPrompt(): ActionBanner? {
        // Returns before reading banners when the feature flag is off.
        if (EnabledFeature.BASKETVALA_PROMPTS !in mappConfigUseCase.getEnabledFeatures()) return null

        // Only Gen2 gets its own key; every other oven make uses the airvala key.
        val key = if (cyvitecPreferences.ovenType() == OvenMake.Gen2) "basketvala_prompt_gen2" else "basketvala_prompt_airvala"

        val actions = mappConfigUseCase.getActionBanners()

        return actions.firstOrNull { it.id == key }
    }

    suspend fun removeUserRecipe(barcode: String): Boolean {
        return when (cyvitecApiV1Service.deleteUserRoutine(cyvitecPreferences.userId(), barcode)) {
            is ApiResult.Success -> {
                // The routine cache is cleared only after the server confirms the delete.
                intentRoutineUseCase.removeFromCache(barcode)
                Timber.i("Deleted user recipe $barcode")
                true
            }
            is ApiResult.Failure -> {
                Timber.e("Failed to update user recipes")
                false
            }
        }
    }

    suspend fun createNewRecipe(routine: IntentRoutinePost): IntentRoutineWrapper? {
        return when (val response = cyvitecApiV1Service.createUserRoutine(cyvitecPreferences.userId(), routine)) {
            is ApiResult.Success -> {
                logFs(AnalyticEvent.SavedCustomCycle)
                // Caches the routine the server returned rather than the posted one, so
                // server-assigned fields are kept.
                response.value.also { intentRoutineUseCase.cacheRoutine(it) }
            }
            is ApiResult.Failure -> null
        }
    }

    suspend fun updateRecipe(routine: IntentRoutineWrapper): IntentRoutineWrapper? {
        return when (
            val response = cyvitecApiV1Service.updateUserRoutine(
                userId = cyvitecPreferences.userId(),
                routineBarcode = routine.barcode,
                routine = routine,
            )
        ) {
            is ApiResult.Success -> {
                logFs(AnalyticEvent.SavedCustomCycle)
                response.value.also { intentRoutineUseCase.cacheRoutine(it) }
            }
            is ApiResult.Failure -> null
        }
    }

    fun updateStepAtIndex(cookData: List<CookData>, recipeStep: RecipeStep, index: Int): List<CookData> {
        val cookDataMut = cookData.toMutableList()
        // Remove then insert at the same index replaces the step, and addStep recomputes the
        // summary time. An index outside the list throws.
        cookDataMut.removeAt(index)

        return addStep(cookDataMut, recipeStep, index)
    }

    fun moveStepAtIndex(cookData: List<CookData>, fromIndex: Int, toIndex: Int): List<CookData> {
        // Same-index moves return the original list instance, with no copy and no analytics.
        if (fromIndex == toIndex) return cookData

        val recipeStep = cookData[fromIndex]
        // Only Step entries move; asking to move the Summary or another entry returns the list
        // unchanged.
        if (recipeStep !is CookData.Step) return cookData
        val cookDataMut = cookData.toMutableList()

        cookDataMut.removeAt(fromIndex)

        // toIndex counts positions in the list after removal, e.g. [A,B,C,Sum] moving 0 to 2:
        // removal gives [B,C,Sum], insert at 2 gives [B,C,A,Sum].
        return addStep(cookDataMut, recipeStep.recipeStep, toIndex).also { Timber.d(it.toString()) }
    }

    /**
     * Requires at least two entries and one Summary, or the insert or the first lookup throws.
     * Default -1 inserts at the original size minus two, e.g. [X,Y,Sum] puts the step at index 1,
     * giving [X,step,Y,Sum].
     */
    fun addStep(cookData: List<CookData>, recipeStep: RecipeStep, index: Int = -1): List<CookData> {
        logFs(AnalyticEvent.AddStepToCycle)
        val cookDataMut = cookData.toMutableList()
        cookDataMut.add(
            if (index > -1) index else cookData.size - 2,
            CookData.Step(recipeStep),
        )

        // The summary is found in the input list, removed from the copy by equality, and
        // re-appended with a freshly summed time, so it always ends last.
        val summary = cookData.first { it is CookData.Summary } as CookData.Summary
        cookDataMut.remove(summary)
        cookDataMut.add(summary.copy(cookTime = calculateCookTime(cookDataMut)))

        return cookDataMut.also { Timber.d(it.toString()) }
    }

    private fun calculateCookTime(cookData: List<CookData>): Int {
        val steps = cookData.filterIsInstance<CookData.Step>()
        // Steps with no cook time count as zero, e.g. 300, null and 120 sum to 420.
        return steps.sumOf { it.recipeStep.cookTime ?: 0 }
    }

    fun removeStep(cookData: List<CookData>, removeIndex: Int): List<CookData> {
        val cookDataMut = cookData.toMutableList()

        // A non-Step index returns an unchanged copy, so the summary is never removed this way.
        if (cookData[removeIndex] !is CookData.Step) return cookDataMut
        val removeTime = (cookData[removeIndex] as? CookData.Step)?.recipeStep?.cookTime ?: 0

        cookDataMut.removeAt(removeIndex)

        val summary = cookDataMut.firstOrNull { it is CookData.Summary } as? CookData.Summary
        if (summary != null) {
            cookDataMut.remove(summary)
            // Subtracts the removed step instead of re-summing, e.g. total 420 minus a 120 step
            // gives 300.
            val newSummary = summary.copy(cookTime = summary.cookTime - removeTime)
            cookDataMut.add(newSummary)
        } else {
            // With no summary present, a zero-time, non-favoritable one is appended so the list
            // still ends with a Summary.
            cookDataMut.add(CookData.Summary(cookTime = 0, isFavoritable = false))
        }

        return cookDataMut
    }
}
