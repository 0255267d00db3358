package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

interface WeekOverWeekSubscriptionViewModelInterface {

    val headerText: MutableStateFlow<String>
        get() = MutableStateFlow("")
    val skipUrl: MutableState<String>
        get() = mutableStateOf("")

    val weekOverWeekState: MutableState<WeekOverWeekState>
        get() = mutableStateOf(WeekOverWeekState.Loading)

    val bottomSheetShowing: MutableState<Boolean>
        get() = mutableStateOf(false)

    val finish: MutableState<FinishData>
        get() = mutableStateOf(FinishData.NotFinished)

    fun skipDelivery(sourceId: String) {}

    fun updateDelivery() {}

    fun setupForTerm(termId: Int) {}


    fun updateForAllDeliveries() {}
    fun cancel() {}

}
