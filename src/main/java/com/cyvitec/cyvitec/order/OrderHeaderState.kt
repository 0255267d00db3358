/*
 * Models each state the order header can be in as a closed set, so a when over it, like
 * animationKey, must handle every case. The four active variants carry the same four fields, and
 * status repeats which variant was chosen.
 */
package com.cyvitec.cyvitec.order

sealed class OrderHeaderState {
    data object Loading : OrderHeaderState()

    data object NoMenu : OrderHeaderState()

    data object Paused : OrderHeaderState()

    /**
     * Holds whatever sign-up redirect the use case returned when the state was built.
     */
    data class Inactive(val signUp: SignUpRedirectState) : OrderHeaderState()

    data object Skipped : OrderHeaderState()

    /**
     * isMaxSelections is true when the count equals the term item's own maxSelections, which can
     * differ from the limit that selects the variant.
     */
    data class ActiveOrderBoxIsNotFull(
        val isMaxSelections: Boolean,
        val stateString: String,
        val countString: String,
        val status: ActiveOrderStatus
    ) : OrderHeaderState()

    data class BoxIsFull(
        val isMaxSelections: Boolean,
        val stateString: String,
        val countString: String,
        val status: ActiveOrderStatus
    ) : OrderHeaderState()

    data class WeekOverWeekPlanBump(
        val isMaxSelections: Boolean,
        val stateString: String,
        val countString: String,
        val status: ActiveOrderStatus
    ) : OrderHeaderState()

    data class WeekOverWeekBoxIsFull(
        val isMaxSelections: Boolean,
        val stateString: String,
        val countString: String,
        val status: ActiveOrderStatus
    ) : OrderHeaderState()
}
