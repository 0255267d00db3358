/*
 * A shared contract for selectable entries: an id plus the text shown to the user.
 */
package com.cyvitec.cyvitec.views

interface SelectorItem {
    val id: String
    val displayText: String
}
