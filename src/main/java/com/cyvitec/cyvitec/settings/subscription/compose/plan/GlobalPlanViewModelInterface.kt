/*
 * Defines the state and actions a plan screen uses, with a default for every member. Each default
 * getter builds a new MutableState on every read, so writes to it are not kept.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface GlobalPlanViewModelInterface {

    fun setUp() {}

    val bottomSheetShowing: MutableState<Boolean> get() = mutableStateOf(false)
    val finish: MutableState<Boolean> get() = mutableStateOf(false)
    val globalPlanState: MutableState<GlobalPlanState> get() = mutableStateOf(GlobalPlanState.Loading)
    val showSignUp: MutableState<SignUpData?> get() = mutableStateOf(null)

    fun cancel() {}
    fun updatePlan() {}
}
