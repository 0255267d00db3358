/*
 * Pairs a chip label with observable selection state and a random id made per instance.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.UUID

data class Chip(val displayString: String, val selected: MutableState<Boolean> = mutableStateOf(false), val id: String = UUID.randomUUID().toString())
