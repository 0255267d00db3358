/*
 * Either Loading, or Loaded wrapping a GlobalPlanUiDisplay that defaults to a fresh instance.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

sealed class GlobalPlanState {
    data class Loaded(val state : GlobalPlanUiDisplay = GlobalPlanUiDisplay()) : GlobalPlanState()
    data object Loading : GlobalPlanState()
}
