/*
 * Schedules one uniquely named periodic job that runs CDNWorker every three days, only on an
 * unmetered network and when the battery is not low. The WorkManager is held weakly, so if it is
 * gone the request is built but only a log line results.
 */
package com.cyvitec.cyvitec.start.splash

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import timber.log.Timber

class WorkHelper (private val workManagerRef: WeakReference<WorkManager>) {

    companion object {
        /**
         * Used both as the repeat interval and as the initial delay, in days.
         */
        private const val daysBetweenRefresh = 3L
        const val cdnWorkTag = "Cyvitec-cdn-work"
        const val cdnPeriodicWorkId = "com.toovala.work.cdnwork"
    }

    fun kickOffPeriodicCdnWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresBatteryNotLow(true)
            .build()

        val myWorkRequest = PeriodicWorkRequest.Builder(
            CDNWorker::class.java,
            daysBetweenRefresh,
            TimeUnit.DAYS
        ).setConstraints(constraints)
            .setInitialDelay(daysBetweenRefresh, TimeUnit.DAYS)
            .addTag(cdnWorkTag)
            .build()

        workManagerRef.get()?.let { manager ->
            Timber.i("Queue periodic CDN Work")
            // KEEP leaves an already queued job with this id untouched, so repeated calls do not
            // restart the three-day countdown.
            manager.enqueueUniquePeriodicWork(
                cdnPeriodicWorkId,
                ExistingPeriodicWorkPolicy.KEEP,
                myWorkRequest
            )
        } ?: run {
            Timber.i("Work manager null")
        }
    }
}
