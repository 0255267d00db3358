/*
 * Plan-update dialog states: hidden, failed, or confirming changes for one term view.
 */
package com.cyvitec.cyvitec.order.home

sealed class UpdatePlanState {
    data object NoDialog : UpdatePlanState()
    data object PlanError : UpdatePlanState()
    data class ConfirmChanges(val termViewData: HomeScreenData.TermView) : UpdatePlanState()

}
