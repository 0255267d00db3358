/*
 * Pairs a title with an IntentRoutine and, unlike IntentRoutineWrapper, carries no barcode.
 */
package com.cyvitec.cyvitec.models

data class IntentRoutinePost(
    val title: String,
    val routine: IntentRoutine
)
