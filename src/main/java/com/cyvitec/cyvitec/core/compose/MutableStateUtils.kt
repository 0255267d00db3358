/*
 * Replaces a MutableState's value with update applied to its current value.
 */
package com.cyvitec.cyvitec.core.compose

import androidx.compose.runtime.MutableState

inline fun <T> MutableState<T>.update(update: (T) -> T) {
    value = update(value)
}
