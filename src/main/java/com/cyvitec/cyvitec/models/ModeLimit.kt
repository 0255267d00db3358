/*
 * One limit for an oven mode type; every field is nullable.
 */
package com.cyvitec.cyvitec.models

data class ModeLimit(
    val type: OvenModeType?,
    val disabled: Boolean?,
    val group: String?,
    val exact: String?,
    val min: Int?,
    val max: Int?
)
