/*
 * Tracks how many of a main meal and one side-meal option are selected and turns those counts into
 * a total, the current meal id, a sold-out flag and whether the extra checkbox may be toggled.
 * init starts coroutines in viewModelScope that copy Compose snapshot state from MealExtraUseCase
 * and SoldOutRepo into StateFlows. The two counts feed a combine that picks the current meal id,
 * and that id selects which sold-out state is observed. checkBoxTapped passes several guards, then
 * hands the swap to OrderCallbacks and clears its in-progress flag when the NetworkCallback
 * reports completion.
 */
package com.cyvitec.cyvitec.order.menu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.order.helpers.OrderCallbacks
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MealWithExtrasViewModel @Inject constructor(
    private val extraUseCase: MealExtraUseCase,
    private val soldOutRepo: SoldOutRepo
) : ViewModel() {
    /**
     * Written only by the collectors in getMealCount and read by both combine calls.
     */
    private val _mainMealCount = MutableStateFlow(0)
    private val _sideMealCount = MutableStateFlow(0)

    private val _selectedMealCount = MutableStateFlow(0)
    val selectedMealCount: StateFlow<Int> get() = _selectedMealCount

    private val _isSoldOut = MutableStateFlow(false)
    val isSoldOut: StateFlow<Boolean> get() = _isSoldOut

    private val _enableExtraDetails = MutableStateFlow(false)
    val enableExtraDetails: StateFlow<Boolean> get() = _enableExtraDetails

    private val _checkboxStatus = MutableStateFlow(false)
    val checkboxStatus: StateFlow<Boolean> get() = _checkboxStatus

    private val _currentMealID = MutableStateFlow(0)
    val currentMealId: StateFlow<Int> get() = _currentMealID

    /**
     * Set true just before swapMeals and reset only in onNetworkCallCompleted; it also feeds
     * updateEnableCheckBox, so the checkbox is disabled while a swap runs.
     */
    private var swapMealCallInProgress = MutableStateFlow(false)

    private val _enableCheckbox = MutableStateFlow(true)
    val enableCheckbox: StateFlow<Boolean> get() = _enableCheckbox

    val showAddMainMealAlertDialog = mutableStateOf(false)
    val showSoldOutAlertDialog = mutableStateOf(false)
    val analyticsEventValue = mutableStateOf(false)

    /**
     * Triple equality compares all three values, so only an identical repeat call is skipped.
     */
    private var initArgs: Triple<Int, Int, Boolean>? = null

    /**
     * The first call starts the collectors, which run until the ViewModel is cleared; a repeat
     * call with the same arguments does nothing.
     */
    fun init(mealId: Int, sideMealId: Int, hideMealExtraValue: Boolean) {
        val args = Triple(mealId, sideMealId, hideMealExtraValue)
        if (initArgs == args) return
        initArgs = args
        getMealCount(mealId, sideMealId)
        getSoldOutState()
        updateEnableCheckBox()
        getAnalyticsEventValue(hideMealExtraValue, sideMealId)
    }

    private fun getMealCount(mainMealId: Int, sideMealId: Int) {
        viewModelScope.launch {
            // snapshotFlow re-reads the Compose State whenever it changes, and
            // distinctUntilChanged drops repeated counts.
            snapshotFlow { extraUseCase.getCount(mainMealId).value }
                .distinctUntilChanged()
                .onEach { _mainMealCount.value = it }
                .launchIn(this)

            snapshotFlow { extraUseCase.getCount(sideMealId).value }
                .distinctUntilChanged()
                .onEach {
                    _sideMealCount.value = it
                    // The checkbox shows ticked whenever the side meal has any selection.
                    _checkboxStatus.value = (it != 0)
                }
                .launchIn(this)

            // With main 1 and side 0 the total is 1, details are enabled and the current id is
            // mainMealId; with main 1 and side 2 it becomes sideMealId, and a tie stays on
            // mainMealId.
            combine(_mainMealCount, _sideMealCount) { mainMeal, sideMeal ->
                val totalValue = mainMeal + sideMeal
                _enableExtraDetails.value = totalValue > 0

                _selectedMealCount.value = totalValue

                // The meal with more selections is treated as the current one
                _currentMealID.value = if (sideMeal > mainMeal) sideMealId else mainMealId
            }.launchIn(this)
        }
    }

    fun checkBoxTapped(
        mealId: Int,
        optionMealId: Int,
        optionMealSoldOut: Boolean,
        callback: OrderCallbacks
    ) {
        // Taps during a running swap are ignored without showing any dialog.
        if (swapMealCallInProgress.value) return

        // The sold-out check comes before the enable check, so a sold-out option shows its own
        // dialog even when the checkbox is disabled.
        if (optionMealSoldOut) {
            showSoldOutAlertDialog.value = true
            return
        }

        if (!enableCheckbox.value) {
            showAddMainMealAlertDialog.value = true
            return
        }

        swapMealCallInProgress.value = true

        // addExtra is true only when the side count is 0; with any side selected, false is passed.
        val addExtra = _sideMealCount.value == 0
        callback.swapMeals(mealId, optionMealId, addExtra, object: NetworkCallback {
            override fun onNetworkCallCompleted() {
                swapMealCallInProgress.value = false
            }
        })
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getSoldOutState() {
        viewModelScope.launch {
            // flatMapLatest drops the previous meal's sold-out observer each time the current id
            // changes.
            _currentMealID
                .flatMapLatest { id -> snapshotFlow { soldOutRepo.getSoldOutState(id).value } }
                .distinctUntilChanged()
                .onEach { _isSoldOut.value = it }
                .launchIn(this)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun updateEnableCheckBox() {
        // onStart emits false so the combine below has a first value before the repo reports,
        // since combine waits for every source.
        val soldOutState = _currentMealID
            .flatMapLatest { id -> snapshotFlow { soldOutRepo.getSoldOutState(id).value } }
            .distinctUntilChanged()
            .onStart { emit(false) }

        // For example, no swap, not sold out and count 0 gives a disabled checkbox; count 1
        // enables it.
        val countState = combine(_mainMealCount, _sideMealCount) { main, side -> main + side }
            .distinctUntilChanged()

        // The checkbox is usable only when no swap is running, the meal isn't sold out and something is selected
        combine(swapMealCallInProgress.onStart { emit(false) }, soldOutState, countState)
        { isSwapInProgress, isSoldOut, count ->
            _enableCheckbox.value = !isSwapInProgress && !isSoldOut && count > 0
        }.launchIn(viewModelScope)
    }

    /**
     * Clears only the add-main-meal dialog; the sold-out dialog has its own method.
     */
    fun dismissDialog() {
        showAddMainMealAlertDialog.value = false
    }

    fun dismissSoldOutDialog() {
        showSoldOutAlertDialog.value = false
    }

    /**
     * currentMealId is read once, when init calls this, so later changes of the current meal leave
     * analyticsEventValue as it was.
     */
    private fun getAnalyticsEventValue(hideMealExtraValue: Boolean, extraMealId: Int) {
        if (hideMealExtraValue) {
            analyticsEventValue.value = currentMealId.value == extraMealId
        } else {
            analyticsEventValue.value = false
        }
    }
}
