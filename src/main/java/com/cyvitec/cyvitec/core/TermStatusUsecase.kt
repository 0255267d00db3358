package com.cyvitec.cyvitec.core

import com.cyvitec.cyvitec.models.network.TermStatusesItem

/**
 * Keyed by termID; when two items share a termID, the later one wins.
 */
fun List<TermStatusesItem>.toTermStatusMap(): MutableMap<Int, TermStatusesItem> {
    return this@toTermStatusMap.associateBy { it.termID }.toMutableMap()
}
