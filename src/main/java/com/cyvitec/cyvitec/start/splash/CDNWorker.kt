/*
 * A WorkManager coroutine worker that can be scheduled to run as background work.
 */
package com.cyvitec.cyvitec.start.splash

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class CDNWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        // Returns success right away, so WorkManager counts each run as complete and does not
        // retry it.
        return Result.success()
    }
}
