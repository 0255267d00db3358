/*
 * Holds footer state in Compose MutableState fields, so writes to the copy, loading or submit
 * flags recompose any composable reading them.
 */
package com.cyvitec.cyvitec.order.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class FooterData(
    val copyToShow: MutableState<String> = mutableStateOf(""),
    val loading: MutableState<Boolean> = mutableStateOf(false),
    val showSubmit: MutableState<Boolean> = mutableStateOf(true)
)
