/*
 * Describes a mode constraint; every field is nullable except its non-null list of limits.
 */
package com.cyvitec.cyvitec.models

data class ModeConstraint(
    val id: String?,
    val order: Int?,
    val title: String?,
    val image: String?,
    val darkModeImage: String?,
    val isBasic: Boolean?,
    val hidden: Boolean?,
    val group: String?,
    val description: String?,
    val limits: List<ModeLimit>
)
