/*
 * Holds two lists of constraints, one for cooking modes and one for ovens.
 */
package com.cyvitec.cyvitec.models

data class CookingConstraints(
    val modes: List<ModeConstraint>,
    val ovens: List<OvenConstraint>
)
