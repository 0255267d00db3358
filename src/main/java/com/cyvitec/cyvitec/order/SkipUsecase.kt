/*
 * Sends the unskip request for a term along with the stored user id. On success it logs an
 * analytics event, then marks the term as not skipped in the term-status store. On failure it
 * returns false and does neither step.
 */
package com.cyvitec.cyvitec.order

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.network.TermSkipRequest
import javax.inject.Inject

class SkipUsecase @Inject constructor(
    private val cyvitecApiService: CyvitecApiService,
    private val cyvitecPreferences: CyvitecPreferences,
    private val termStatusMap: TermStatusUsecase,
) {
    /**
     * Unskips the term for the current user. The local skipped flag is cleared only after the
     * server confirms; returns whether it did.
     */
    suspend fun unSkip(termId: Int, source: String): Boolean {
        val request = TermSkipRequest(termId)
        // ApiResult has only Success and Failure branches here, so the when covers every result
        // without an else.
        return when (cyvitecApiService.unskipTerm(cyvitecPreferences.userId(), request)) {
            is ApiResult.Success -> {
                logFs(AnalyticEvent.UnskipsWeek(sourceId = source, termId = termId.toString()))
                termStatusMap.updateSkipped(termId, false)
                true
            }
            is ApiResult.Failure -> false
        }
    }
}
