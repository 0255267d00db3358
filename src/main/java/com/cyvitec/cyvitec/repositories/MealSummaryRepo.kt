/*
 * Serves meal summaries per sub-term from the Room database first and from the v1 API when the
 * database has none. Network results are written back in one transaction, but only if they pass
 * shouldWriteToDb. Sold-out meal ids are kept in an in-memory map per sub-term. That map is filled
 * by network loads in mealsForTerm and getSoldMealIds, and read by getSoldMealIds. Once a
 * sub-term's entry exists, it is reused for the life of the singleton.
 */
package com.cyvitec.cyvitec.repositories

import androidx.room.withTransaction
import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.db.AppDatabase
import com.cyvitec.cyvitec.db.MealSummaryDao
import com.cyvitec.cyvitec.db.MealTagDao
import com.cyvitec.cyvitec.db.toEntities
import com.cyvitec.cyvitec.db.toMealSummary
import com.cyvitec.cyvitec.db.toTagEntities
import com.cyvitec.cyvitec.models.MealSummary
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Determines whether it should make sense to write the meal summaries to db */
private fun List<MealSummary>.shouldWriteToDb(subTermId: String): Boolean = when {
  // Expect at least 10 meal summaries
  size < 10 -> {
    // A list of 9 meals lands here and is never cached, so each later mealsForTerm call for that
    // sub-term goes back to the network.
    Timber.i("Only ${size} Meal Summaries for $subTermId from network")
    false
  }

  // Meal Summaries should have Image URL
  any { it.imageURL.isEmpty() } -> {
    Timber.e("Meal Summaries for $subTermId has empty image urls")
    false
  }

  else -> true
}

@Singleton
class MealSummaryRepo @Inject constructor(
    private val v1ApiService: CyvitecApiV1Service,
    private val appDatabase: AppDatabase,
    private val tagDao: MealTagDao,
    private val mealSummaryDao: MealSummaryDao
) {
    /**
     * Keyed by subTermId; the value holds the ids of meals whose isSoldOut was true in the last
     * successful network load.
     */
    private val soldOutMeals = mutableMapOf<String, List<Int>>()

    /**
     * Keeps only rows whose term id appears in currentTermIds.
     */
    suspend fun deletePastMealSummaries(currentTermIds: List<Int>) {
        Timber.i("Deleting Meal Summaries for terms not in $currentTermIds")
        withContext(Dispatchers.IO) {
            mealSummaryDao.deleteSummariesForTermsNotInList(currentTermIds)
        }
    }

    suspend fun mealsForTerm(subTermId: String): List<MealSummary> {
        // Try to get the meals from the database.
        // If there are none, fall back to the network.
        val meals = getMealsFromDB(subTermId)
        // Returning on the database path leaves soldOutMeals untouched, so a later getSoldMealIds
        // for this sub-term still calls the network.
        if (meals.isNotEmpty()) {
            return meals
        }

        return when (val mealsResponse = loadFromNetwork(subTermId)) {
            is MealSummaryResponse.Success -> {
                soldOutMeals[subTermId] = getSoldOutMeals(mealsResponse.mealSummaries)
                writeMealsToDB(subTermId, mealsResponse.mealSummaries)
                mealsResponse.mealSummaries
            }
            is MealSummaryResponse.Error -> emptyList()
        }
    }

    private suspend fun loadFromNetwork(subTermId: String): MealSummaryResponse {
        val apiResponse = v1ApiService.getMealSummaries(subTermId)
        // Every non-Success ApiResult, of any kind, collapses to MealSummaryResponse.Error.
        return if (apiResponse is ApiResult.Success) {
            MealSummaryResponse.Success(apiResponse.value)
        } else {
            MealSummaryResponse.Error
        }
    }

    private suspend fun getMealsFromDB(subTermId: String) : List<MealSummary> = withContext(Dispatchers.IO) {
        val operation = "readMealsFromDB for $subTermId"
        var meals: List<MealSummary>

        // Start timing operation
        val startTime = System.nanoTime()

        val mealsWithTags = mealSummaryDao.getMealSummariesForSubTermWithTags(subTermId)
        meals = mealsWithTags.map { mealWithTags ->
            mealWithTags.toMealSummary()
        }

        // If there were less than 10 meals in the db, that seems wrong
        if (meals.size < 10) {
            Timber.e("Only ${meals.size} Meal Summaries for $subTermId in db")
        }

        // Calculate elapsed time
        val endTime = System.nanoTime()
        // Nanoseconds to milliseconds; for example, 2,400,000 ns gives 2.4, which is logged as 2
        // ms.
        val elapsedTime = (endTime - startTime) / 1_000_000.0
        Timber.i("$operation: ${elapsedTime.roundToInt()} ms")

        return@withContext meals
    }

    /**
     * Looks the meal up by id alone, regardless of sub-term.
     */
    private suspend fun getMealFromDB(mealId: Int) : MealSummary? = withContext(Dispatchers.IO) {
        val meal = mealSummaryDao.getMealSummaryWithTags(mealId)
        return@withContext meal?.toMealSummary()
    }

    private suspend fun writeMealsToDB(subTermId: String, meals: List<MealSummary>) {
        // Shares the save path with updateMealsInDb; only the logged operation name differs.
        domainDataSave(meals, subTermId, "writeMealsToDB for $subTermId")
    }

    private suspend fun updateMealsInDb(subTermId: String, meals: List<MealSummary>) {
        domainDataSave(meals, subTermId, "updateMealsToDB for $subTermId")
    }

    private suspend fun domainDataSave(meals: List<MealSummary>, subTermId: String, operation: String) {
        // Lists that fail the size or image URL check are skipped silently apart from the log line
        // in shouldWriteToDb.
        if (!meals.shouldWriteToDb(subTermId)) {
            return
        }

        // Start timing operation
        val startTime = System.nanoTime()

        val mealEntities = meals.toEntities(subTermId).toTypedArray()
        // Tag rows from every meal are flattened into one array so that a single insertAll call
        // covers them.
        val tagEntities = meals.map { meal -> meal.toTagEntities() }.flatten().toTypedArray()

        // Meal rows and their tag rows are committed together, so a failure cannot leave tags
        // without their meal rows or the reverse.
        appDatabase.withTransaction {
            mealSummaryDao.insertAll(*mealEntities)
            tagDao.insertAll(*tagEntities)
        }

        // Calculate elapsed time
        val endTime = System.nanoTime()
        val elapsedTime = (endTime - startTime) / 1_000_000.0

        Timber.i("$operation: ${elapsedTime.roundToInt()} ms")

        val cutoffTime = 0
        if (cutoffTime > 0) {
            if (elapsedTime > cutoffTime) {
                CyvitecLoggerImpl.logWarning(
                    operation, mapOf(
                        "Time" to elapsedTime.roundToInt()
                    )
                )
            }
        }
    }

    suspend fun getSoldMealIds(subTermId: String) : List<Int> {
        if (soldOutMeals.containsKey(subTermId)) {
            // A cached entry, even an empty list, is returned without a refresh.
            return soldOutMeals[subTermId]!!
        }

        when (val mealsResponse = loadFromNetwork(subTermId)) {
            is MealSummaryResponse.Success -> {
                // The list passed on must also clear shouldWriteToDb before anything is actually
                // written.
                if (mealsResponse.mealSummaries.isNotEmpty()) {
                    updateMealsInDb(subTermId, mealsResponse.mealSummaries)
                }
                val soldOut = getSoldOutMeals(mealsResponse.mealSummaries)
                soldOutMeals[subTermId] = soldOut
                return soldOut
            }
            is MealSummaryResponse.Error -> return emptyList()
        }
    }

    private fun getSoldOutMeals(meals: List<MealSummary>): List<Int> = meals.filter { it.isSoldOut }.map { it.id }

    /**
     * A null subTermId returns null at once, before the database is checked, because the network
     * fallback needs a sub-term.
     */
    suspend fun getMeal(subTermId: String?, mealId: Int): MealSummary? {
        if (subTermId == null) return null

        // Try to get the meals from the database.
        // If the meal isn't there, fall back to the network.
        val dbMeal = getMealFromDB(mealId) // checks if meal exists in the database
        if (dbMeal != null) {
            return dbMeal
        }
        return when (val mealsResponse = loadFromNetwork(subTermId)) {
            is MealSummaryResponse.Success -> {
                writeMealsToDB(subTermId, mealsResponse.mealSummaries)
                // The whole sub-term list is saved first; null results if no meal in it has this
                // id.
                mealsResponse.mealSummaries.find { mealSummary -> mealSummary.id == mealId }
            }
            is MealSummaryResponse.Error -> null
        }
    }
}
