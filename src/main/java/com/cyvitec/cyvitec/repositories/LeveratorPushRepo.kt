/*
 * Wraps LeveratorDao so that each read, insert and delete of a LeveratorPushRoom runs as a suspend
 * call on Dispatchers.IO, off the caller's thread. The class keeps no state of its own.
 */
package com.cyvitec.cyvitec.repositories

import com.cyvitec.cyvitec.db.LeveratorDao
import com.cyvitec.cyvitec.db.LeveratorPushRoom
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class LeveratorPushRepo @Inject constructor(
  private val leveratorPushDao: LeveratorDao
) {

  suspend fun getLatestLeveratorPush() = withContext(Dispatchers.IO) {
    leveratorPushDao.getLatestLeveratorPush()
  }

  suspend fun insertLeveratorPush(push: LeveratorPushRoom) {
    withContext(Dispatchers.IO) {
      leveratorPushDao.insert(push)
    }
  }

  suspend fun deleteLeveratorPush(push: LeveratorPushRoom) {
    withContext(Dispatchers.IO) {
      leveratorPushDao.delete(push)
    }
  }
}
