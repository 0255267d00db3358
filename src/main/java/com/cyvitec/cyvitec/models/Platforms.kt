/*
 * Model holding one Boolean flag tied to the Android platform.
 */
package com.cyvitec.cyvitec.models

data class Platforms(
    val android: Boolean
)
