/*
 * Keeps the applied filter keys in a local table through FiltersDao and runs every DAO call on the
 * IO dispatcher, so callers can use these suspend functions from the main thread. The count, the
 * key list and the per-key check all read the same table that insert and delete change.
 */
package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.db.Filters
import com.cyvitec.cyvitec.db.FiltersDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AppliedFiltersRepo @Inject constructor(private val filtersDao: FiltersDao) {

    suspend fun getAppliedFilterCount(): Int {
        return withContext(Dispatchers.IO) {
            // Counts by loading every key and taking the list size, so an empty table gives 0.
            getAllAppliedFilterKeys().size
        }
    }

    suspend fun getAllAppliedFilterKeys(): List<String> {
        return withContext(Dispatchers.IO) {
            filtersDao.getAll()
        }
    }

    suspend fun insertAppliedFilter(filterKey: String) {
        withContext(Dispatchers.IO) {
            // Wraps the key in a Filters entity before handing it to the DAO.
            filtersDao.insert(Filters(filterKey))
        }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            filtersDao.deleteAll()
        }
    }

    suspend fun deleteAppliedFilter(filterKey: String) {
        withContext(Dispatchers.IO) {
            filtersDao.delete(Filters(filterKey))
        }
    }

    suspend fun isFilterApplied(filterKey: String): Boolean {
        return withContext(Dispatchers.IO) {
            filtersDao.isFilterApplied(filterKey)
        }
    }
}
