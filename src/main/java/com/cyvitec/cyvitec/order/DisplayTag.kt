/*
 * Holds a full tag title and an optional shortened title.
 */
package com.cyvitec.cyvitec.order

data class DisplayTag(val title: String, val titleCollapsed: String?)
