/*
 * One routine step: a time, a temperature and a mode name.
 */
package com.cyvitec.cyvitec.models

data class IntentStep(
    val time: Int,
    val temperature: Int,
    val mode: String,
)
