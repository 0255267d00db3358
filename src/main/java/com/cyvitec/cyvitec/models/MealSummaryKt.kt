/*
 * Adds tag-based checks to MealSummary: two exact tag-title matches and filtering of
 * unacknowledged warning tags.
 */
@file:JvmName("MealSummaryKt")

package com.cyvitec.cyvitec.models

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences

val MealSummary.isBst: Boolean
    get() = this.tags.any { it.title == "Black Sheet Tray"  }

val MealSummary.isProteinChoice: Boolean
    get() = tags.any { it.title == "Protein Choice" }

/**
 * Keeps only WARNING-mode tags that the preferences report as unacknowledged, in their original
 * order; the result is empty when all of them are acknowledged.
 */
fun MealSummary.unAcknowlagedWarningTags(prefs: CyvitecPreferences): List<Tag> {
    return tags.filter { it.displayMode() == TagDisplayMode.WARNING }.filter { !prefs.acknowledgedWarningTag(it) }
}
