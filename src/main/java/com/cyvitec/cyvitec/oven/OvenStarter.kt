package com.cyvitec.cyvitec.oven

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentOven
import com.cyvitec.cyvitec.core.CyvitecLogger
import com.cyvitec.cyvitec.core.usecases.IntentRoutineUseCase
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.Oven
import com.cyvitec.cyvitec.models.toCookRequest
import javax.inject.Inject

class OvenStarter @Inject constructor(
    private val currentOven: CurrentOven,
    private val api: CyvitecApiV1Service,
    private val cyvitecPreferences: CyvitecPreferences,
    private val intentRoutineUseCase: IntentRoutineUseCase,
    private val cyvitecLogger: CyvitecLogger,
) {

    /**
     * With no current oven, returns NoOven without logging or calling the API; otherwise the cook
     * request runs inside a tracked moment.
     */
    suspend fun startCooking(barcode: String): StartCookStatus {
        return currentOven.get()?.let {
            cyvitecLogger.trackMomentAsync("Cook By Barcode") {
                sendStartCook(it, barcode)
            }
        } ?: StartCookStatus.NoOven
    }

    private suspend fun sendStartCook(
        oven: Oven,
        barcode: String
    ): StartCookStatus =
        when (val apiResult = api.cookByBarcode(
            userId = cyvitecPreferences.userId(),
            ovenId = oven.id,
            barcode.toCookRequest()
        )) {
            is ApiResult.Success -> {
                // The returned routine is cached before Success is reported.
                intentRoutineUseCase.cacheRoutine(apiResult.value)
                StartCookStatus.Success
            }
            is ApiResult.Failure -> {
                // Every failure kind maps to OtherError, and nothing is cached.
                StartCookStatus.OtherError
            }
        }

}
