package com.cyvitec.cyvitec.core.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.repositories.MealSummaryRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One sold-out state per meal, shared by every card that shows the meal. The first request loads
 * the sold-out meals of the current terms' selected subterms and flips their states to true.
 */
@Singleton
class SoldOutRepo @Inject constructor(
    private val termStatusMap: TermStatusUsecase,
    private val mealSummaryRepo: MealSummaryRepo
) {
    private val soldOutStates = mutableMapOf<Int, MutableState<Boolean>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var loadJob: Job? = null

    @Synchronized
    fun getSoldOutState(mealId: Int): MutableState<Boolean> {
        if (loadJob == null) {
            loadJob = scope.launch { loadSoldOutMeals() }
        }
        return soldOutStates.getOrPut(mealId) { mutableStateOf(false) }
    }

    private suspend fun loadSoldOutMeals() {
        val soldOutIds = runCatching {
            termStatusMap.getAllTermstatus()
                .map { it.selectedSubTermID }
                .distinct()
                .flatMap { mealSummaryRepo.getSoldMealIds(it) }
        }.getOrElse {
            // Nothing is marked sold out; the next request tries again.
            Timber.w(it, "Sold out meals not loaded")
            synchronized(this) { loadJob = null }
            return
        }
        synchronized(this) {
            soldOutIds.forEach { soldOutStates.getOrPut(it) { mutableStateOf(false) }.value = true }
        }
    }
}
