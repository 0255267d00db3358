/*
 * Tag checks on items: exact id, case-insensitive title, or a title containing the air-fry phrase.
 */
@file:JvmName("STCItemKt")

package com.cyvitec.cyvitec.models

import java.util.Locale

fun STCItem.isTaggedWith(tagId: Int): Boolean = this.tags.any { it.id == tagId }
fun STCItem.isTaggedWith(title: String): Boolean =
  this.tags.any { it.title.compareTo(title, ignoreCase = true) == 0 }

fun List<STCTag>.containsAirFryCompatibleTag(): Boolean {
  return any {
    // Substring match, so longer titles containing the phrase also count.
    it.title.lowercase(Locale.getDefault()).contains("air fry compatible")
  }
}
