/*
 * Turns a barcode string into an IntentRoutineWrapper by trying, in order, an in-memory map, toast
 * barcodes, "magic" reheat barcodes, typed manual steps such as "Bake at 350° for 12:30", a lookup
 * by oven model, and finally a lookup by user and oven. Every path except toast stores its result
 * in the map under the wrapper's barcode, so repeat lookups skip the network. Locally built
 * routines take the oven type from preferences when they are built. The batch method runs one
 * lookup per barcode concurrently and drops misses.
 */
package com.cyvitec.cyvitec.core.usecases

import com.slack.eithernet.ApiResult
import com.cyvitec.cyvitec.api.CyvitecApiV1Service
import com.cyvitec.cyvitec.core.CyvitecLogger
import com.cyvitec.cyvitec.core.extension.contains
import com.cyvitec.cyvitec.core.extension.formatAsTimeString
import com.cyvitec.cyvitec.core.utils.CyvitecPreferences
import com.cyvitec.cyvitec.models.IntentRoutine
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.models.IntentStep
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

@Singleton
class IntentRoutineUseCase @Inject constructor(
    private val cyvitecPreferences: CyvitecPreferences,
    private val v1Service: CyvitecApiV1Service,
    private val cyvitecLogger: CyvitecLogger,
) {
    /**
     * Keyed by IntentRoutineWrapper.barcode. It has no size limit, and entries stay until
     * removeFromCache replaces or drops them.
     */
    private val localRoutines: MutableMap<String, IntentRoutineWrapper> = mutableMapOf()

    suspend fun getIntentRoutineByBarcode(
        barcode: String? = null,
    ): IntentRoutineWrapper? {
        // The start and end moments bracket the whole lookup, including cache hits and any network
        // calls.
        cyvitecLogger.startMoment(
            "Get Intent Routine",
        )

        val result = loadIntentByBarcode(barcode)

        cyvitecLogger.endMoment(
            "Get Intent Routine",
        )

        Timber.i(result.toString())

        return result
    }

    // If not in cache, fetch from network
    private suspend fun loadIntentByBarcode(barcode: String? = null): IntentRoutineWrapper? {
        // A null barcode returns null before the cache is read.
        if (barcode == null) return null

        localRoutines[barcode]?.let {
            Timber.i("Loaded IntentRoutine from cache")
            return it
        }

        // Toast results are never cached, so every call parses again with the current oven type.
        if (barcode.isToast()) {
            return parseToastBarcode(barcode, getOvenType())
        } else if (barcode.contains("magic")) {
            val magicRoutine = magicReheatRoutineForBarcode(barcode)
            if (magicRoutine != null) {
                cacheRoutine(magicRoutine)
            }
            return magicRoutine
        }

        // Manual text is parsed before any network call, so a barcode with one of these prefixes
        // never reaches the server. A matching prefix with badly formed numbers throws instead of
        // returning null.
        parseManualStep(barcode)?.let {
            cacheRoutine(it)
            return it
        }

        // The model-level route is tried first. The user and oven route runs only when this one
        // fails or returns no value.
        fetchIntentRoutineFromNetwork(barcode)?.let {
            cacheRoutine(it)
            return it
        }

        fetchUserIntentRoutineByBarcode(barcode)?.let {
            cacheRoutine(it)
            return it
        }

        return null
    }

    /**
     * Each barcode gets its own async lookup. awaitAll keeps input order, and filterNotNull
     * removes misses, so the result can be shorter than the input. Duplicate barcodes are looked
     * up separately.
     */
    suspend fun getIntentRoutinesForBarcodes(barcodes: List<String>): List<IntentRoutineWrapper> {
        return coroutineScope {
            barcodes.map { barcode ->
                async { getIntentRoutineByBarcode(barcode) }
            }.awaitAll().filterNotNull()
        }
    }

    fun cacheRoutine(intentRoutineWrapper: IntentRoutineWrapper) {
        Timber.d("Caching routine: $intentRoutineWrapper")
        // The key comes from the wrapper, not from the string that was looked up. If a server
        // wrapper carries a different barcode, later lookups by the original string miss the
        // cache.
        localRoutines[intentRoutineWrapper.barcode] = intentRoutineWrapper
    }

    fun removeFromCache(barcode: String? = null) {
        barcode?.let { localRoutines.remove(it) }
    }

    private fun getOvenType(): String {
        return cyvitecPreferences.ovenType().toString
    }

    private suspend fun fetchIntentRoutineFromNetwork(barcode: String): IntentRoutineWrapper? {
        val ovenType = getOvenType()

        val result = v1Service.getIntentRoutineByModelAndBarcode(
            modelID = ovenType,
            routineBarcode = barcode,
        )

        return when (result) {
            is ApiResult.Success -> result.value

            is ApiResult.Failure -> {
                Timber.d(result.toString())
                null
            }
        }
    }

    private suspend fun fetchUserIntentRoutineByBarcode(barcode: String?): IntentRoutineWrapper? {
        if (barcode == null) {
            return null
        }
        // Without an oven id the user lookup is skipped entirely. The userId is passed through
        // unchecked.
        val ovenId = cyvitecPreferences.ovenId() ?: return null
        val userId = cyvitecPreferences.userId()

        val result = v1Service.getIntentRoutineByBarcode(
            userId = userId,
            ovenId = ovenId,
            routineBarcode = barcode,
        )

        return when (result) {
            is ApiResult.Success -> result.value

            is ApiResult.Failure -> {
                Timber.d(result.toString())
                null
            }
        }
    }

    private fun parseManualStep(barcode: String): IntentRoutineWrapper? {
        return when {
            barcode.startsWith("Steam at ") ->
                createRoutine(barcode, "steam", barcode, barcode.substringAfter("Steam at "))

            barcode.startsWith("Bake at ") ->
                createRoutine(barcode, "bake", barcode, barcode.substringAfter("Bake at "))

            barcode.startsWith("Air Fry at ") ->
                createRoutine(barcode, "airfry", barcode, barcode.substringAfter("Air Fry at "))

            barcode.startsWith("Broil for ") ->
                parseBroil(barcode)

            else -> null
        }
    }

    /**
     * Example: "Broil for 5:30 high" gives cookDetails "5:30 high", then timeString "5:30", then
     * 330 seconds, as one broil_high step with temperature 0.
     */
    private fun parseBroil(barcode: String): IntentRoutineWrapper {
        val cookDetails = barcode.substringAfter("Broil for ")
        val timeString = if (cookDetails.contains(" ")) {
            cookDetails.substringBefore(" ")
        } else {
            cookDetails
        }
        val durationSeconds = getSeconds(timeString)
        val steps = listOf(IntentStep(durationSeconds, 0, "broil_high"))
        return IntentRoutineWrapper(
            barcode,
            barcode,
            IntentRoutine(steps, getOvenType()),
        )
    }

    private fun getSeconds(timeString: String): Int {
        // Expects "m:ss"-style text: "12:30" gives 12*60+30 = 750. Text without a colon throws on
        // parts[1].
        val parts = timeString.split(":")
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    private fun createRoutine(
        barcode: String,
        mode: String,
        title: String,
        cookDetails: String,
    ): IntentRoutineWrapper {
        // Example: cookDetails "350° for 12:30" splits into "350" and "12:30", giving one step of
        // 750 seconds at 350. The title is the full barcode.
        val parts = cookDetails.split("° for ")
        val temperature = parts[0].toInt()
        val durationSeconds = getSeconds(parts[1])
        val steps = listOf(IntentStep(durationSeconds, temperature, mode))
        return IntentRoutineWrapper(
            title,
            barcode,
            IntentRoutine(steps, getOvenType()),
        )
    }

    private fun magicReheatRoutineForBarcode(barcode: String): IntentRoutineWrapper? {
        val ovenType = getOvenType()
        // The middle reheat step uses bake on the "airvala" oven type and steam on any other.
        val mode = if (ovenType == "airvala") "bake" else "steam"
        // What remains after removing the prefix is read as total seconds. Text that is not
        // numeric makes the whole routine null.
        val totalTimeCommitted =
            barcode.replace("manual-mini-magic-", "").trim().toIntOrNull() ?: return null
        return when {
            // Zero seconds yields a routine with no steps.
            totalTimeCommitted == 0 -> IntentRoutineWrapper(
                "Reheat for 00:00",
                barcode,
                IntentRoutine(emptyList(), ovenType),
            )

            // Under 180 seconds the time cannot hold the 120 s plus 60 s bookends, so a single
            // bake step at 400 is used.
            totalTimeCommitted < 3 * 60 ->
                IntentRoutineWrapper(
                    "Reheat for ${
                        totalTimeCommitted.formatAsTimeString()
                    }",
                    barcode,
                    IntentRoutine(
                        listOf(IntentStep(totalTimeCommitted, 400, "bake")),
                        ovenType,
                    ),
                )

            else -> {
                // Up to 20 minutes the steps are 120 s convection, the remainder, then 60 s broil.
                // For example, 600 gives 120 + 420 + 60 = 600.
                val steps = if (totalTimeCommitted <= 20 * 60) {
                    listOf(
                        IntentStep(120, 400, "convection_bake"),
                        IntentStep(
                            totalTimeCommitted - 60 - 120,
                            400,
                            mode,
                        ),
                        IntentStep(60, 0, "broil_high"),
                    )
                } else {
                    // Above 20 minutes the middle step is always 1020 s, because total − 180 −
                    // (total − 1200) = 1020. The excess over 20 minutes becomes extra convection.
                    // For example, 1800 gives 120 + 1020 + 600 + 60 = 1800.
                    listOf(
                        IntentStep(120, 400, "convection_bake"),
                        IntentStep(
                            totalTimeCommitted - 60 - 120 - (totalTimeCommitted - 20 * 60),
                            400,
                            mode,
                        ),
                        IntentStep(totalTimeCommitted - 20 * 60, 400, "convection_bake"),
                        IntentStep(60, 0, "broil_high"),
                    )
                }
                IntentRoutineWrapper(
                    "Reheat for ${totalTimeCommitted.formatAsTimeString()}",
                    barcode,
                    IntentRoutine(steps, ovenType),
                )
            }
        }
    }
}
