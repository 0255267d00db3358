/*
 * Defines a closed set of four singleton step kinds.
 */
package com.cyvitec.cyvitec.recipes.user.create

sealed class StepType {
    object Bake : StepType()
    object Broil : StepType()
    object BroilLow : StepType()
    object Steam : StepType()
}
