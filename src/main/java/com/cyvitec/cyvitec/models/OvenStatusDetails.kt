/*
 * Gson model of an oven's reported state and timing, with computed getters that derive an
 * OvenStatus and a start time from the raw fields.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.oven.OvenStatus
import java.util.Date

data class OvenStatusDetails(
    val state: String?,
    @SerializedName("meal_id")
    val mealID: String?,
    val barcode: String?,
    @SerializedName("estimated_start_time")
    val estimatedStartTime: Date?,
    @SerializedName("estimated_end_time")
    val estimatedEndTime: Date?
) {
    val ovenStatus: OvenStatus get() {
        // Only the exact, case-sensitive "cooking" gives Cooking, so a null state or "Cooking"
        // gives Idle.
        return if (this.state.equals("cooking")) {
            OvenStatus.Cooking
        } else {
            OvenStatus.Idle
        }
    }

    val startedCookingAt: Date? get() {
        return estimatedStartTime
    }
}
