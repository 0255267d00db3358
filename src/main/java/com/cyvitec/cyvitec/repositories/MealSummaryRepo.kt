package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.models.MealSummary
import timber.log.Timber

/** Determines whether it should make sense to write the meal summaries to db */
private fun List<MealSummary>.shouldWriteToDb(subTermId: String): Boolean = when {
  // Expect at least 10 meal summaries
  size < 10 -> {
    Timber.i("Only ${size} Meal Summaries for $subTermId from network")
    false
  }

  // Meal Summaries should have Image URL
  any { it.imageURL.isEmpty() } -> {
    // Reached only with at least 10 summaries; a single empty image URL rejects the whole list.
    Timber.e("Meal Summaries for $subTermId has empty image urls")
    false
  }

  else -> true
}
