/*
 * Bundles a list of cooking steps with an oven model, type and version, each defaulted.
 */
package com.cyvitec.cyvitec.models

data class IntentRoutine(
    val routine: List<IntentStep>,
    val oven_model: String = "gen2",
    val oven_type: String = "cyvitec",
    val version: String = "2022-06-23"
)
