/*
 * Tag attached to an item, matched by id or title in the extension checks.
 */
package com.cyvitec.cyvitec.models

data class STCTag(val title: String, val id: Int, val displayMode: String)
