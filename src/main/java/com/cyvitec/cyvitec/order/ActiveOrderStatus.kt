package com.cyvitec.cyvitec.order

import androidx.compose.runtime.Stable

/**
 * Status of an active order.
 */
@Stable
public sealed class ActiveOrderStatus {

    /**
     * Box is full.
     */
    @Stable
    public data object BoxIsFull : ActiveOrderStatus()

    /**
     * Box is not full.
     */
    @Stable
    public data object BoxIsNotFull : ActiveOrderStatus()

    /**
     * Plan is able to be bumped up.
     */
    @Stable
    public data object WeekOverWeekPlanBump : ActiveOrderStatus()

    /**
     * Box is full, week over week.
     */
    @Stable
    public data object WeekOverWeekBoxIsFull : ActiveOrderStatus()
}
