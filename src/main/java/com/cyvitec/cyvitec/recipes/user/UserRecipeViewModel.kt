/*
 * Backs the screen that edits a user recipe: initData loads the routine for a barcode and
 * publishes it as RecipeLoaded in contentState, and most editing and saving calls do nothing until
 * that state exists. Edits replace the RecipeLoaded value through updateRecipeDetails, and saving
 * either creates or updates the routine, then makes the result the new baseline for change
 * detection. Barcode links are cached in customUserBarcodes and patched locally after each
 * successful use-case call. Drag-and-drop reorders pass through a shared flow that is debounced
 * before they reach the state.
 */
package com.cyvitec.cyvitec.recipes.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.BarcodeAssigment
import com.cyvitec.cyvitec.models.IntentRoutine
import com.cyvitec.cyvitec.models.IntentRoutinePost
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.oven.OvenStarter
import com.cyvitec.cyvitec.oven.StartCookStatus
import com.cyvitec.cyvitec.oven.cook.CookData
import com.cyvitec.cyvitec.oven.cook.RecipeStep
import com.cyvitec.cyvitec.oven.cook.toCookData
import com.cyvitec.cyvitec.oven.cook.toIntentSteps
import com.cyvitec.cyvitec.recipes.user.AlertState.DeleteSuccess
import com.cyvitec.cyvitec.recipes.user.AlertState.DuplicateSuccessful
import com.cyvitec.cyvitec.recipes.user.AlertState.GenericError
import com.cyvitec.cyvitec.recipes.user.AlertState.Hide
import com.cyvitec.cyvitec.recipes.user.AlertState.SaveFailed
import com.cyvitec.cyvitec.recipes.user.AlertState.SaveSuccess
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.AssignBarcodeError
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.AssignedBarcodeFromRecipe
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.InactiveState
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.LaunchBarcodeScan
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.RemoveBarcodeError
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.RemoveBarcodeSuccess
import com.cyvitec.cyvitec.recipes.user.AssignedBarCodeState.ShowBarCodeAlreadyAssignedDialog
import com.cyvitec.cyvitec.recipes.user.ContentState.Loading
import com.cyvitec.cyvitec.recipes.user.ContentState.RecipeLoaded
import com.cyvitec.cyvitec.repositories.FavoriteRepo

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The FlowPreview opt-in is needed for debounce in subscribeToUpdates.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class UserRecipeViewModel @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val ovenStarter: OvenStarter,
    private val favoriteRepo: FavoriteRepo,
    private val userRecipeUseCase: UserRecipeUseCase,
    private val intentRoutineUseCase: IntentRoutineUseCase,
    private val userRecipeRepo: UserRecipeRepo
): ViewModel() {

    companion object {
        /**
         * Step list shown when no routine exists for the barcode: a Cook entry plus a Summary with
         * zero cook time that cannot be favorited.
         */
        val emptyCookData = listOf(CookData.Cook, CookData.Summary(cookTime = 0, isFavoritable = false))
    }

    /**
     * Identifies the recipe being edited; null for an unsaved recipe or after duplicating, and
     * replaced by the saved routine's barcode after each successful save.
     */
    private var barcode: String? = null

    /**
     * Decides in executeSaveRecipe whether saving creates a recipe or updates the existing one.
     */
    private var isExistingUserRecipe = false
    /**
     * Baseline for didUserMakeChange, and the source of barcode, oven model, oven type and version
     * when updating.
     */
    private var startingIntentRoutine: IntentRoutineWrapper? = null
    /**
     * Local cache of barcode-to-user-meal links, kept in step with the use case so
     * isAssignedToBarcode needs no reload.
     */
    private var customUserBarcodes: List<BarcodeAssigment> = emptyList()

    val contentState = MutableLiveData<ContentState>(Loading)
    val assignBarcodeState = MutableLiveData<AssignedBarCodeState>(InactiveState)
    val alertState = MutableLiveData<AlertState>(Hide)
    /**
     * Set to true when the screen should close.
     */
    val finishState = MutableLiveData(false)
    /**
     * Set to true on back press when there are unsaved changes.
     */
    val saveAndFinish = MutableLiveData(false)

    /**
     * A shared flow with no replay, so lists emitted while nothing collects are dropped.
     */
    private val dragAndDropUpdateFlow = MutableSharedFlow<List<CookData>>()

    fun initData(
        barcode: String?,
        containsAirFryCompatibleTag: Boolean
    ) {
        viewModelScope.launch {
            this@UserRecipeViewModel.barcode = barcode

            val allUserRecipes = userRecipeRepo.loadUserRecipes()
            val valaBasketPrompt = userRecipeUseCase.getBasketValaPrompt()
            // Marks the recipe as existing when any loaded user recipe has the same barcode.
            isExistingUserRecipe = allUserRecipes.any { it.barcode == barcode }
            customUserBarcodes = userRecipeUseCase.getUserBarcodes()
            startingIntentRoutine = intentRoutineUseCase.getIntentRoutineByBarcode(barcode)

            // Without a barcode, the recipe is never treated as a favorite.
            val isFavoriteRecipe = barcode?.let { isFavoriteRecipe(it) } ?: false
            val cookStepData = startingIntentRoutine?.routineSteps?.toCookData() ?: emptyCookData
            val recipeTitle = startingIntentRoutine?.title ?: "New Recipe"
            val ovenConstraints = userRecipeUseCase.getOvenConstraints()
            contentState.value = RecipeLoaded(
                ovenConstraints = ovenConstraints,
                basketvalaBanner = valaBasketPrompt,
                isFavoriteRecipe = isFavoriteRecipe,
                cookData = cookStepData,
                containsAirFryCompatibleTag = containsAirFryCompatibleTag,
                recipeTitle = recipeTitle
            )
        }
        // This runs outside the launched block, so the drag collector starts at once and each
        // initData call starts another one.
        subscribeToUpdates()
    }

    private suspend fun isFavoriteRecipe(barcode: String): Boolean = favoriteRepo.isFavorite(barcode)

    /**
     * Cooks the saved routine. If the screen has changes, it saves first without closing and cooks
     * the barcode of the save result, so a failed save or a missing barcode passes an empty
     * string. For example, an unchanged recipe with barcode "A1" starts "A1" directly.
     */
    fun startCooking(handleStartCook: (StartCookStatus) -> Unit) = viewModelScope.launch {
        if (contentState.value !is RecipeLoaded) return@launch

        val barcode = if (didUserMakeChange().not()) {
            this@UserRecipeViewModel.barcode
        } else {
            executeSaveRecipe(false)?.barcode
        } ?: ""

        val startStatus = ovenStarter.startCooking(barcode)
        handleStartCook(startStatus)
    }

    /**
     * Does nothing while the recipe has no barcode.
     */
    fun addOrRemoveFavorite(addFavorite: Boolean) = viewModelScope.launch {
        barcode?.let { barcode ->
            if (addFavorite) {
                favoriteRepo.insertFavorite(barcode)
            } else {
                favoriteRepo.deleteFavorite(barcode)
            }
        }
    }

    // The argument is matched against the user meal id of an assignment; by default this recipe's
    fun removeCustomBarcodeLink(barcode: String? = this.barcode) = viewModelScope.launch {
        // Finds the link whose user meal id matches and takes its scanned barcode, returning when
        // there is no such link.
        val linkedBarcode = customUserBarcodes.firstOrNull { it.userMealID == barcode}?.barcode ?: return@launch
        val success = userRecipeUseCase.removeCustomBarcodeLink(linkedBarcode)
        if (success) {
            // Only after the use case succeeds is every cached link with that scanned barcode
            // dropped.
            customUserBarcodes = customUserBarcodes.filter { it.barcode != linkedBarcode }
            assignBarcodeState.value = RemoveBarcodeSuccess
        } else {
            assignBarcodeState.value = RemoveBarcodeError
        }
    }

    private suspend fun assignBarcodeToRecipe(barcode: String, userMealId: String) {
        val success = userRecipeUseCase.assignBarcodeToRecipe(barcode, userMealId)
        if (success) {
            // Appends to a copy and reassigns the list, so other readers of the list see it
            // replaced rather than changed in place.
            customUserBarcodes = customUserBarcodes.toMutableList().apply {
                add(BarcodeAssigment(barcode = barcode, userMealID = userMealId))
            }
            assignBarcodeState.value = AssignedBarcodeFromRecipe
        } else {
            assignBarcodeState.value = AssignBarcodeError
        }
    }

    /**
     * True when any cached link's user meal id equals this recipe's barcode.
     */
    fun isAssignedToBarcode() = customUserBarcodes.map { it.userMealID }.contains(barcode)

    private suspend fun removeUserRecipe() {
        // An unsaved recipe has nothing to delete.
        val currentBarcode = barcode ?: return
        val success = userRecipeUseCase.removeUserRecipe(currentBarcode)
        if (success) {
            alertState.value = DeleteSuccess
            finishState.value = true
        } else {
            alertState.value = GenericError
        }
    }

    /**
     * A failed or absent link removal does not stop deletion; removeUserRecipe still runs after
     * the join.
     */
    fun deleteRecipe() {
        viewModelScope.launch {
            // removeCustomBarcodeLink launches its own coroutine, which is joined so removeUserRecipe
            // runs only after the link removal finishes.
            removeCustomBarcodeLink().join()
            removeUserRecipe()
        }
    }

    fun userRecipeDuplicateMenuItem() = viewModelScope.launch {
        val currentContentState = contentState.value as? RecipeLoaded ?: return@launch
        // A title of "Soup" becomes "Soup Copy".
        val updatedContentState = currentContentState.copy(recipeTitle = "${currentContentState.recipeTitle} Copy")
        // Clearing the barcode makes the next save create a new recipe. startingIntentRoutine
        // still holds the original, so the changed title counts as an edit.
        barcode = null
        contentState.value = updatedContentState
        alertState.value = DuplicateSuccessful
    }

    fun userRecipeAssignMenuItem() = viewModelScope.launch {
        if (isAssignedToBarcode()) {
            // This launches its own coroutine, which is not awaited here.
            removeCustomBarcodeLink()
        } else {
            assignBarcodeState.value = LaunchBarcodeScan
        }
    }

    fun barcodeScanResults(barcode: String) {
        viewModelScope.launch {
            // Checks whether the scanned code is already linked to some recipe.
            val assigment = customUserBarcodes.firstOrNull{ it.barcode == barcode }
            if (assigment == null) {
                // The barcode is assigned only when this recipe has a barcode of its own.
                this@UserRecipeViewModel.barcode?.let { assignBarcodeToRecipe(barcode, it) }
            } else {
                // The dialog shows the title of the routine the scanned barcode opens, or an empty
                // title when none is found.
                val cookableTitle = intentRoutineUseCase.getIntentRoutineByBarcode(barcode)?.title ?: ""
                assignBarcodeState.value = ShowBarCodeAlreadyAssignedDialog(barcode, cookableTitle)
            }
        }
    }

    /**
     * Unlinks the scanned barcode from the recipe it is assigned to, then assigns it to this one.
     */
    fun reassignBarcode(barcode: String) = viewModelScope.launch {
        // The scanned barcode itself is handed to the use case, as in removeCustomBarcodeLink.
        if (!userRecipeUseCase.removeCustomBarcodeLink(barcode)) {
            assignBarcodeState.value = RemoveBarcodeError
            return@launch
        }
        customUserBarcodes = customUserBarcodes.filter { it.barcode != barcode }
        this@UserRecipeViewModel.barcode?.let { assignBarcodeToRecipe(barcode, it) }
    }

    /**
     * The default index of -1 appends the step; any index of 0 or more replaces the step at that
     * position.
     */
    fun addOrUpdate(
        recipeStep: RecipeStep,
        index: Int = -1
    ) {
        val currentContentState = contentState.value as? RecipeLoaded ?: return
        val newCookData = if (index > -1) {
            // The use case gets a mutable copy, and the screen's list changes only through
            // updateRecipeDetails.
            userRecipeUseCase.updateStepAtIndex(
                cookData = currentContentState.cookData.toMutableList(),
                recipeStep = recipeStep,
                index = index
            )
        } else {
            userRecipeUseCase.addStep(
                cookData = currentContentState.cookData.toMutableList(),
                recipeStep = recipeStep
            )
        }
        updateRecipeDetails {
            it.copy(cookData = newCookData)
        }
    }

    fun removeStep(index: Int) {
        val currentContentState = contentState.value as? RecipeLoaded ?: return
        val newCookData = userRecipeUseCase.removeStep(
            cookData = currentContentState.cookData.toMutableList(),
            removeIndex = index
        )
        updateRecipeDetails {
            it.copy(cookData = newCookData)
        }
    }

    fun renameRecipe(title: String) {
        updateRecipeDetails { recipeLoaded -> recipeLoaded.copy(recipeTitle = title)}
    }

    fun saveRecipe(exitOnSave: Boolean) {
        viewModelScope.launch {
            executeSaveRecipe(exitOnSave)
        }
    }

    /**
     * Returns the saved routine, or null when nothing is loaded or the save fails.
     */
    private suspend fun executeSaveRecipe(exitOnSave: Boolean): IntentRoutineWrapper? {
        val currentContentState = contentState.value as? RecipeLoaded ?: return null

        // Creates when there is no barcode (new or duplicated recipe) or when the barcode is not
        // among the user recipes; otherwise it updates.
        val result = if (barcode == null || !isExistingUserRecipe) {
            createNewRecipe(currentContentState)
        } else {
            updateRecipe(currentContentState)
        }

        if (result != null) {
            // The saved routine becomes the new baseline for didUserMakeChange, and later saves,
            // cooks and barcode links work on it as an existing recipe.
            startingIntentRoutine = result
            barcode = result.barcode
            isExistingUserRecipe = true
            alertState.value = SaveSuccess
            if (exitOnSave) {
                finishState.value = true
            }
        } else {
            alertState.value = SaveFailed
        }

        return result
    }

    /**
     * Every edit goes through here as a copy of RecipeLoaded and is ignored until the recipe is
     * loaded.
     */
    private fun updateRecipeDetails(action: (RecipeLoaded) -> RecipeLoaded) {
        val currentContentState = contentState.value as? RecipeLoaded ?: return
        contentState.value = action(currentContentState)
    }

    /**
     * Only the title and steps come from the screen; barcode, oven model, oven type and version
     * are kept from the baseline. Returns null when there is no baseline.
     */
    private suspend fun updateRecipe(recipeLoaded: RecipeLoaded): IntentRoutineWrapper? {
        val startingRecipe = startingIntentRoutine ?: return null
        return userRecipeUseCase.updateRecipe(
            routine = IntentRoutineWrapper(
                title = recipeLoaded.recipeTitle,
                barcode = startingRecipe.barcode,
                intentRoutine = IntentRoutine(
                    routine = recipeLoaded.cookData.toIntentSteps(),
                    oven_model = startingRecipe.ovenModel,
                    oven_type = startingRecipe.ovenType,
                    version = startingRecipe.version
                )
            )
        )
    }

    /**
     * The oven model comes from the oven type in preferences. The new barcode is taken from the
     * returned routine in executeSaveRecipe.
     */
    private suspend fun createNewRecipe(recipeLoaded: RecipeLoaded): IntentRoutineWrapper? = userRecipeUseCase.createNewRecipe(
        routine = IntentRoutinePost(
            title = recipeLoaded.recipeTitle,
            routine = IntentRoutine(
                oven_model = cyvitecPreferences.ovenType().toString,
                routine = recipeLoaded.cookData.toIntentSteps(),
            )
        )
    )

    /**
     * Resets the alert after the screen has shown it.
     */
    fun clearAlertState() {
        alertState.value = Hide
    }

    /**
     * Resets the barcode flow after the screen has handled it.
     */
    fun clearAssignBarcodeState() {
        assignBarcodeState.value = InactiveState
    }

    private fun didUserMakeChange(): Boolean {
        // Without a baseline, as for a new recipe, the recipe always counts as changed.
        val recipe = startingIntentRoutine ?: return true
        // Before loading finishes, nothing counts as changed.
        val currentState = contentState.value as? RecipeLoaded ?: return false

        val titleChanged = recipe.title != currentState.recipeTitle
        // Steps are compared by hash code, so two step lists count as equal whenever their hashes
        // match.
        val stepChanged = recipe.routineSteps.hashCode() != currentState.cookData.toIntentSteps().hashCode()
        return titleChanged || stepChanged
    }

    /**
     * Asks the screen to offer saving when there are changes, and otherwise just closes.
     */
    fun backPressed() {
        if (didUserMakeChange()) {
            saveAndFinish.value = true
        } else {
            finishState.value = true
        }
    }

    /**
     * Called for each drag update; the state changes only once the debounce in subscribeToUpdates
     * lets a list through.
     */
    fun updateItems(newItems: List<CookData>) {
        viewModelScope.launch {
            dragAndDropUpdateFlow.emit(newItems)
        }
    }

    private fun subscribeToUpdates() {
        viewModelScope.launch {
            // distinctUntilChanged skips a list equal to the one before it. With emits at 0, 200
            // and 400 ms, only the 400 ms list is applied, at about 900 ms.
            dragAndDropUpdateFlow
                .distinctUntilChanged()
                .debounce(500) // Apply the new order only once it has been stable for 500ms
                .collect { newItems ->
                    updateRecipeDetails {
                        it.copy(
                            cookData = newItems
                        )
                    }
                }
        }
    }
}
