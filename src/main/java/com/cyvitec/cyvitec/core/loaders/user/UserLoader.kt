/*
 * Loads a user's details by running three downloads at once (user info, oven and term status) in
 * one coroutine scope and waiting for all of them. Each download runs inside a timing helper that
 * logs its duration. The results are folded into a default UserDetails, and each result kind fills
 * its own field.
 */
package com.cyvitec.cyvitec.core.loaders.user

import com.cyvitec.cyvitec.api.CyvitecApiService
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.CyvitecLoggerImpl
import com.cyvitec.cyvitec.core.extension.logThread
import com.cyvitec.cyvitec.core.loaders.Loader
import com.cyvitec.cyvitec.core.loaders.user.detailloaders.OvenLoader
import com.cyvitec.cyvitec.core.loaders.user.detailloaders.TermStatusLoader
import com.cyvitec.cyvitec.core.loaders.user.detailloaders.UserDetailsLoader
import com.cyvitec.cyvitec.core.loaders.user.models.UserDetails
import com.cyvitec.cyvitec.core.loaders.user.models.UserLoadData
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class UserLoader @Inject constructor(
    private val v1ApiService: CyvitecApiV1Service,
    private val cyvitecApiService: CyvitecApiService,
    private val cyvitecPreferences: CyvitecPreferences,
    private val currentUser: CurrentUser
) : Loader<UserDetails> {

    override suspend fun load(): UserDetails = coroutineScope {
        // Read once, so the oven and term status loaders use the same id.
        val userId = cyvitecPreferences.userId()
        listOf(
            async {
                timed("Download User") {
                    logThread("User details loader")
                    UserDetailsLoader(currentUser).load()
                }
            },
            async {
                // The oven is only downloaded when no oven id is stored
                if (!cyvitecPreferences.ovenId().isNullOrBlank())
                    // Nothing makes the fold keep the oven at its UserDetails() default.
                    UserLoadData.Nothing
                else {
                    timed("Download Oven") {
                        logThread("Oven loader")
                        OvenLoader(cyvitecApiService, userId).load()
                    }
                }
            },
            async {
                timed("Download Term Status") {
                    logThread("Term status loader")
                    TermStatusLoader(v1ApiService, userId).load()
                }
            }
            ).awaitAll().foldRight(UserDetails()) { userData, user ->
            when (userData) {
                is UserLoadData.UserInfo -> user.copy(user = userData.user)
                is UserLoadData.Oven -> user.copy(oven = userData.oven)
                is UserLoadData.TermStatus -> user.copy(termStatuses = userData.termStatus)
                // Nothing and Error leave the field at its default, so a sub-load that returns
                // Error does not fail the whole result. foldRight applies results last to first,
                // so if two results set the same field, the earlier one in the list wins.
                UserLoadData.Nothing, UserLoadData.Error -> user
            }
        }
    }

    // Logs how long the block took; warns when a positive limit is exceeded
    private inline fun <T> timed(label: String, warnAfterMs: Int = -1, block: () -> T): T {
        // Because the helper is inline, the block can call suspend functions from inside the async
        // coroutines.
        val start = System.nanoTime()
        val result = block()
        // Nanoseconds divided by 1E06 give milliseconds as a Double. For example, 1,234,567,890 ns
        // becomes 1234.57 and is logged as 1235.
        val elapsedMs = (System.nanoTime() - start) / 1E06
        val roundedMs = elapsedMs.roundToInt()
        Timber.i("$label: $roundedMs ms")
        // The default of -1 turns the warning off. The check uses the unrounded time, so 500.4 ms
        // against a limit of 500 warns even though it is logged as 500.
        if (warnAfterMs > 0 && elapsedMs > warnAfterMs) {
            CyvitecLoggerImpl.logWarning(label, mapOf("Time" to roundedMs))
        }
        return result
    }
}
