/*
 * Wraps a titled, barcoded IntentRoutine, read from and written to the JSON key "routine", and
 * exposes its fields through getters. The cook-time strings come from summing every step's time
 * and formatting that total.
 */
package com.cyvitec.cyvitec.models

import com.google.gson.annotations.SerializedName
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.core.extension.formatAsTimeStringWithAbbreviation

data class IntentRoutineWrapper(
    val title: String,
    val barcode: String,
    @SerializedName("routine")
    val intentRoutine: IntentRoutine
) {

    /**
     * Each getter reads the wrapped routine on every access and stores no copy of its own.
     */
    val oven: List<IntentStep> get() = intentRoutine.routine
    val ovenType: String get() = intentRoutine.oven_type
    val ovenModel: String get() = intentRoutine.oven_model
    val version: String get() = intentRoutine.version
    val routineSteps: List<IntentStep> get() = intentRoutine.routine

    private val steps: List<IntentStep> get() = intentRoutine.routine

    fun simpleTimeString(): String {
        return totalCookTimeInSeconds().formatAsTimeString()
    }

    fun simpleTimeStringWithAbbreviation(): String {
        return totalCookTimeInSeconds().formatAsTimeStringWithAbbreviation()
    }

    /**
     * Adds up each step's time: steps of 60 and 90 give 150, and an empty routine gives 0.
     */
    private fun totalCookTimeInSeconds(): Int {
        var seconds = 0
        steps.forEach {
            seconds += it.time
        }
        return seconds
    }
}
