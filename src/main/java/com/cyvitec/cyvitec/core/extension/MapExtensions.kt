/*
 * Iterates a map's entries as key-value pairs, or copies its values into a list.
 */
package com.cyvitec.cyvitec.core.extension

inline fun <K, V> Map<K, V>.forEachMap(action: (key: K, value: V) -> Unit) {
    for (element in entries) {
        action(element.key, element.value)
    }
}

fun <T> Map<*, T>.valueList(): List<T> {
    return values.toList()
}
